package com.app.zhust36ad1zy.adapter;

import android.graphics.Bitmap;

import com.app.zhust36ad1zy.databinding.ItemVideoSniffBinding;

/**
 * Rows of videos sniffed from a web page; a row's thumbnail is made off the UI thread and set here
 * (motion tag 13).
 */
public class VideoSniffAdapter {
    public static void showThumbnail(ItemVideoSniffBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }
}
