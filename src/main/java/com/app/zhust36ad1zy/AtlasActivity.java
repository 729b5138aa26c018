package com.app.zhust36ad1zy;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.zhust36ad1zy.adapter.ImageSniffAdapter;
import com.app.zhust36ad1zy.base.BaseActivity;
import com.app.zhust36ad1zy.databinding.ActivityAtlasBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.arialyy.aria.core.Aria;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The atlas (图集) screen: the user gives a link (or a text holding one) and parses it with the button
 * (AtlasCallback kind 0) or the keyboard (kind 1). AtlasCallback shows the list and the button, each
 * link in the answer is sniffed (SniffCallback kinds 0 and 1) and SniffResultTask adds the images
 * {链接, 大小} to the list; the button downloads them all.
 */
public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {
    public final ArrayList<HashMap<String, Object>> images = new ArrayList<>();
    private ImageSniffAdapter adapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        adapter = new ImageSniffAdapter(images);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
        binding.button.setOnClickListener(v -> parse(0));
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Other keyboard actions keep their default handling.
            if (actionId != EditorInfo.IME_ACTION_GO) {
                return false;
            }
            parse(1);
            return true;
        });
    }

    /** Fetches the link in the box; without one the box says so. */
    private void parse(int kind) {
        String text = String.valueOf(binding.textInputEditText.getText());
        // Text without "http" is rejected before any request is made.
        if (!text.contains("http")) {
            binding.textInputLayout.setError(getString(R.string.i13a_atlas_hint));
            return;
        }
        binding.textInputLayout.setError(null);
        // Emptied before the new fetch, so earlier results do not stay above this link's images.
        images.clear();
        adapter.notifyDataSetChanged();
        android.support.v4.media.OutlinedHelpers.get(AppUtils.fixUrl("http" + AppUtils.textBetween(text, "http", "")), null, null)
                .enqueue(new AtlasCallback(this, kind));
    }

    /** A sniffed image (its link and length) joins the list. */
    public static void addImage(AtlasActivity activity, String link, String size) {
        HashMap<String, Object> image = new HashMap<>();
        image.put("链接", link);
        image.put("大小", size);
        activity.images.add(image);
        // Only the new last row is bound.
        activity.adapter.notifyItemInserted(activity.images.size() - 1);
    }

    /** The list's button: every image goes to the download manager under the app's 图片 folder. */
    public static void downloadAll(AtlasActivity activity) {
        // Queues every listed image, including any still arriving while the loop runs.
        for (HashMap<String, Object> image : activity.images) {
            String link = String.valueOf(image.get("链接"));
            Aria.download(activity).load(link).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(link)
                    .setFilePath(AppUtils.getStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/"
                            + link.substring(link.lastIndexOf('/') + 1))
                    .create();
        }
        // The count is the list size, since every row was queued.
        Toast.makeText(activity, "已添加 " + activity.images.size() + " 张图片到下载列表", Toast.LENGTH_SHORT).show();
    }
}
