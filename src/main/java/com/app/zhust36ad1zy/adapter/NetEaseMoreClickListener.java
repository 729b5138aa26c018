package com.app.zhust36ad1zy.adapter;

/** The NetEase list's "more" listener; MusicNetEaseAdapter takes it to be a NetEaseMoreClickHolder. */
public interface NetEaseMoreClickListener {
}
