package com.app.zhust36ad1zy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game search screen, thin: the members its insets listener and the motion dispatcher (tag 6) use.
 */
public class GameSearchActivity extends AppCompatActivity {
    public Context context;
    // 最近一次搜索结果
    public String searchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public static void onSearchResult(GameSearchActivity activity, String result) {
        activity.searchResult = result;
    }
}
