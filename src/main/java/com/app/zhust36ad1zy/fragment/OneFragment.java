package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.adapter.BannerAdapter;
import com.app.zhust36ad1zy.adapter.BannerData;
import com.app.zhust36ad1zy.adapter.HomeToolsAdapter;
import com.app.zhust36ad1zy.adapter.InformListAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentOneBinding;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home tab: the config's banner pages, tools grid and notices list. A banner page, tool or
 * notice opens its link through the line chooser.
 */
public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInitView(Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity activity) {
        // FirstActivity.banner is written to JSON and read back so its rows become BannerData.Item
        // objects.
        ArrayList<BannerData.Item> pages = new Gson().fromJson(new Gson().toJson(FirstActivity.banner),
                new TypeToken<ArrayList<BannerData.Item>>(){}.getType());
        binding.banner.setAdapter(new BannerAdapter());
        binding.banner.post(new androidx.constraintlayout.motion.widget.MergedRunnables(19, binding.banner, pages));

        HomeToolsAdapter tools = new HomeToolsAdapter(FirstActivity.homeTools);
        tools.setOnItemClickListener((v, position, item) -> openLink(v, (HashMap<String, Object>) item));
        // Four tools a row.
        binding.tools.setLayoutManager(new GridLayoutManager(context, 4));
        binding.tools.setAdapter(tools);

        InformListAdapter inform = new InformListAdapter(FirstActivity.inform);
        inform.setOnItemClickListener((v, position, item) -> openLink(v, (HashMap<String, Object>) item));
        binding.inform.setLayoutManager(new LinearLayoutManager(context));
        binding.inform.setAdapter(inform);
    }

    /** A tool or notice row: its link and backup links, opened in its open mode (as a banner page). */
    public static void openLink(View view, HashMap<String, Object> item) {
        // A missing title or open mode arrives as the text "null", since String.valueOf turns a
        // null value into it. The links are passed as they are.
        LineChooser.showDownloadChooser(view.getContext(), String.valueOf(item.get("标题")),
                String.valueOf(item.get("打开方式")), item.get("链接"), item.get("备用链接"));
    }
}
