package com.app.zhust36ad1zy.adapter;

import android.graphics.Bitmap;

import com.app.zhust36ad1zy.databinding.ItemShortVideoBinding;

/**
 * Rows of sniffed short videos; a row's thumbnail is made off the UI thread and set here (motion
 * tag 12).
 */
public class ShortVideoAdapter {
    /**
     * Touches a view, so callers must run it on the UI thread.
     */
    public static void showThumbnail(ItemShortVideoBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
