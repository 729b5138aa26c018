// Stand-in for com.zhpan.bannerview.BannerViewPager (com.github.zhpanvip:bannerviewpager), which the
// registry does not serve: a ViewPager2 of banner pages whose data refreshData replaces.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        return this;
    }

    /** Shows list from the first page on; nothing happens before an adapter is set or for null. */
    public void refreshData(List<? extends T> list) {
        if (list != null && adapter != null) {
            adapter.setData(list);
            viewPager.setCurrentItem(0, false);
        }
    }
}
