package com.app.zhust36ad1zy;

import android.os.Bundle;

import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityAtlasBinding;

import java.util.ArrayList;

/**
 * The atlas (图集) screen: AtlasCallback shows its list and button, and the image links sniffed
 * from a response are kept in links.
 */
public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
    public final ArrayList<String> links = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
    }
}
