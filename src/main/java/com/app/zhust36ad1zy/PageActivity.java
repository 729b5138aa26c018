package com.app.zhust36ad1zy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one page full screen: the Fragment class named by the extra "page". The 工具 tab opens the
 * game list (fragment.GameFragment), which has no screen of its own, through it.
 */
public class PageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, getSupportFragmentManager()
                    .getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("page"))).commit();
        }
    }
}
