package com.app.zhust36ad1zy.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The web resource sniffer page: keeps the links sniffed for it, on its activity's UI thread.
 */
public class SniffWebFragment extends Fragment {
    public Activity context;
    public final ArrayList<String> links = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }
}
