package com.app.zhust36ad1zy.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Rows of videos sniffed from a web page ("链接"); a row's thumbnail is made off the UI thread and set here
 * (motion tag 13).
 */
public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Static, so every instance shares one worker. Frames are made one at a time, in the order
     * rows bind.
     */
    private static final ExecutorService FRAMES = Executors.newSingleThreadExecutor();

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position is its own view type. A holder is only reused for the same position, so a
        // late thumbnail lands on the row it was made for.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        // Read on the UI thread before the hand-off. A missing "链接" becomes the text "null".
        String link = String.valueOf(item.get("链接"));
        FRAMES.execute(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The header-map overload treats the link as a network address, sent with no extra
                // headers.
                retriever.setDataSource(link, new HashMap<>());
                // Grabbing a frame is slow, hence the worker. The result goes back through the
                // root view's queue onto the UI thread.
                binding.getRoot().post(new androidx.constraintlayout.motion.widget.MergedRunnables(13, binding, retriever.getFrameAtTime()));
            } catch (RuntimeException e) {
                // A link that can't be read leaves the row's image as it was.
                e.printStackTrace();
            }
        });
    }

    /**
     * Must run on the UI thread.
     */
    public static void showThumbnail(ItemVideoSniffBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
