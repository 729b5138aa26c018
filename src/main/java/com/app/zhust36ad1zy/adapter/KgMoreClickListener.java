package com.app.zhust36ad1zy.adapter;

/** The Kugou list's "more" listener; MusicKgAdapter takes it to be a KgActivityHolder. */
public interface KgMoreClickListener {
}
