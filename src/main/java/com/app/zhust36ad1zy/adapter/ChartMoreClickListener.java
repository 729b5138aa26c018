package com.app.zhust36ad1zy.adapter;

/** The chart list's "more" listener (MusicKg2Adapter does not keep it). */
public interface ChartMoreClickListener {
}
