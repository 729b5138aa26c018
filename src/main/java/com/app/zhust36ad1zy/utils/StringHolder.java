package com.app.zhust36ad1zy.utils;

import com.bumptech.glide.load.model.GlideUrl;

/** An image address as a Glide model: Glide loads it like any URL. */
public class StringHolder extends GlideUrl {
    /**
     * The url goes to GlideUrl unchanged; no headers are added here.
     */
    public StringHolder(String url) {
        super(url);
    }
}
