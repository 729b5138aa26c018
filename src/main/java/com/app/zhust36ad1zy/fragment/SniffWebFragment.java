package com.app.zhust36ad1zy.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.adapter.AudioSniffAdapter;
import com.app.zhust36ad1zy.adapter.ImageSniffAdapter;
import com.app.zhust36ad1zy.adapter.VideoSniffAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentSniffWebBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The web resource sniffer's lists: the images, audios and videos its page loaded (each row
 * "链接" and "大小"), one tab each. A tapped audio plays in SniffAudioFragment; an image or video
 * opens in the app that views it.
 */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    public final ArrayList<HashMap<String, Object>> images = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> audios = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> videos = new ArrayList<>();
    /**
     * Index matches the tabs and the kinds in onSniffed: 0 images, 1 audios, 2 videos.
     */
    public BaseAdapter[] adapters;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        adapters = new BaseAdapter[]{new ImageSniffAdapter(images), new AudioSniffAdapter(audios), new VideoSniffAdapter(videos)};
        adapters[0].setOnItemClickListener((view, position, item) -> open((HashMap) item, "image/*"));
        // Audio plays inside this page as a child fragment rather than in another app.
        adapters[1].setOnItemClickListener((view, position, item) -> getChildFragmentManager().beginTransaction()
                .add(SniffAudioFragment.newInstance(String.valueOf(((HashMap) item).get("链接"))), "audio").commit());
        adapters[2].setOnItemClickListener((view, position, item) -> open((HashMap) item, "video/*"));
        // Tab order must stay image, audio, video to match adapters.
        for (int title : new int[]{R.string.i11_images, R.string.i11_audios, R.string.i11_videos}) {
            binding.tabs.addTab(binding.tabs.newTab().setText(title));
        }
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's position picks the adapter.
                binding.rv.setAdapter(adapters[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so the first tab's selection never reached it;
        // its adapter is set here.
        binding.rv.setAdapter(adapters[0]);
    }

    @Override
    public void lazyLoad() {
    }

    private void open(HashMap item, String type) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(String.valueOf(item.get("链接"))), type));
    }

    /** A link the page loaded, with its {content type, length}: listed by its type; others are left out. */
    public static void onSniffed(SniffWebFragment fragment, String link, String[] info) {
        HashMap<String, Object> row = new HashMap<>();
        row.put("链接", link);
        row.put("大小", info[1]);
        String[] kinds = {"image", "audio", "video"};
        ArrayList[] lists = {fragment.images, fragment.audios, fragment.videos};
        for (int i = 0; i < kinds.length; i++) {
            // Matched by substring, so "audio/mpeg" goes to audios. A type with none of the words
            // is dropped, and one holding two of them goes into both lists.
            if (info[0].contains(kinds[i])) {
                lists[i].add(row);
                // adapters must be built in onInitView before the first sniffed link arrives.
                fragment.adapters[i].notifyItemInserted(lists[i].size() - 1);
            }
        }
    }
}
