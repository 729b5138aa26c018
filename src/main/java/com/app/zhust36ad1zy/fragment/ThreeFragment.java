package com.app.zhust36ad1zy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.music2.activity.Music2Activity;
import com.app.zhust36ad1zy.AaaActivity;
import com.app.zhust36ad1zy.AtlasActivity;
import com.app.zhust36ad1zy.BuyerWelfareActivity;
import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.LanzouActivity;
import com.app.zhust36ad1zy.MusicKgActivity_tmp;
import com.app.zhust36ad1zy.MusicNetEaseActivity;
import com.app.zhust36ad1zy.MusicQQActivity;
import com.app.zhust36ad1zy.NewsActivity;
import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.RandomBeautiesActivity;
import com.app.zhust36ad1zy.SearchActivity;
import com.app.zhust36ad1zy.SearchAppActivity;
import com.app.zhust36ad1zy.ShortVideoActivity;
import com.app.zhust36ad1zy.ShortVideoActivity_tmp;
import com.app.zhust36ad1zy.SniffWebActivity;
import com.app.zhust36ad1zy.ToolPagesActivity;
import com.app.zhust36ad1zy.VideoParseActivity;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentThreeBinding;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * The 工具 tab: one row per tool screen that nothing else in the app opens; a tap opens it.
 */
public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {
    /** One row a line: title, screen, then the extras the screen reads, as name, value pairs. */
    static final Object[][] TOOLS = {
            {"短视频解析", ShortVideoActivity.class},
            {"随机美女视频", RandomBeautiesActivity.class},
            {"游戏列表", ToolPagesActivity.class, "page", "game"},
            {"云盘", LanzouActivity.class},
            {"酷狗音乐", MusicKgActivity_tmp.class},
            {"网易云音乐", MusicNetEaseActivity.class},
            {"QQ音乐", MusicQQActivity.class},
            {"Aaa", AaaActivity.class},
            {"视频解析", VideoParseActivity.class},
            {"短视频解析(旧)", ShortVideoActivity_tmp.class},
            {"壁纸", ToolPagesActivity.class, "page", "wallpaper"},
            {"葫芦侠", ToolPagesActivity.class, "page", "huluxia"},
            {"小说", ToolPagesActivity.class, "page", "novel"},
            {"应用搜索", SearchActivity.class},
            {"音乐", MusicActivity.class},
            {"歌单", Music2Activity.class},
            {"影视", MovieActivity.class},
            {"文件夹搜索", SearchAppActivity.class, "url", (Supplier<String>) ThreeFragment::folderUrl},
            {"买家秀", BuyerWelfareActivity.class},
            {"图集解析", AtlasActivity.class},
            {"每日新闻", NewsActivity.class},
            {"网页嗅探", SniffWebActivity.class},
    };

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        binding.getRoot().post(new ThreeFragmentRunnable(this, binding, 0));
    }

    /** Coming back to the tab shows the rows afresh. */
    @Override
    public void onResume() {
        super.onResume();
        // Only once rows exist; the first set comes from the runnable posted in onInitView.
        if (binding.list.getChildCount() > 0) {
            binding.getRoot().post(new ThreeFragmentRunnable(this, binding, 1));
        }
    }

    /** Adds a row per tool. */
    public static void addToolRows(ThreeFragment fragment, FragmentThreeBinding binding) {
        for (Object[] tool : TOOLS) {
            TextView row = (TextView) fragment.getLayoutInflater().inflate(R.layout.item_tool, binding.list, false);
            // tool[0] must be a String and tool[1] a Class, or the casts throw ClassCastException.
            row.setText((String) tool[0]);
            // The intent is built on each tap, so a Supplier value reads the config then, not when
            // the rows are made.
            row.setOnClickListener(v -> fragment.startActivity(intentFor(fragment, tool)));
            binding.list.addView(row);
        }
    }

    /** Drops the rows and adds them again. */
    public static void reloadToolRows(ThreeFragment fragment, FragmentThreeBinding binding) {
        // Removing first keeps the rows from doubling.
        binding.list.removeAllViews();
        addToolRows(fragment, binding);
    }

    /** The config's first cloud-disk folder: the first channel link that is not a JSON catalogue (as TwoFragment.createPage tells them apart). */
    static String folderUrl() {
        for (HashMap<String, Object> channel : FirstActivity.lanzou) {
            Object links = channel.get("链接");
            // A missing, non-list or empty 链接 counts as no link.
            String link = links instanceof List && !((List<?>) links).isEmpty() ? String.valueOf(((List<?>) links).get(0)) : "";
            // A .txt link marks a JSON catalogue and is passed over.
            if (!link.isEmpty() && !link.endsWith(".txt")) {
                return link;
            }
        }
        // With no folder found the URL extra is empty.
        return "";
    }

    private static Intent intentFor(ThreeFragment fragment, Object[] tool) {
        Intent intent = new Intent(fragment.context, (Class<?>) tool[1]);
        // Name-value pairs start at index 2, so {"小说", ToolPagesActivity.class, "page", "novel"}
        // puts page=novel. A trailing name with no value is ignored.
        for (int i = 2; i + 1 < tool.length; i += 2) {
            Object value = tool[i + 1] instanceof Supplier ? ((Supplier<?>) tool[i + 1]).get() : tool[i + 1];
            // Each value, including a Supplier's result, must be Serializable; a String is.
            intent.putExtra((String) tool[i], (Serializable) value);
        }
        return intent;
    }
}
