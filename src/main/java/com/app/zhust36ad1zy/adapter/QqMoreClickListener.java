package com.app.zhust36ad1zy.adapter;

/** The QQ list's "more" listener; MusicQQAdapter takes it to be a QqMoreClickHolder. */
public interface QqMoreClickListener {
}
