// Stand-in for com.zhpan.bannerview.BannerViewPager (com.github.zhpanvip:bannerviewpager), which the
// registry does not serve: a ViewPager2 of banner pages whose data refreshData replaces.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Pages here neither loop nor auto-turn; the library's pager does both by default.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The adapter whose pages show the data (BannerViewPager's setAdapter); returns this pager. */
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        viewPager.setAdapter(adapter);
        return this;
    }

    /** Shows list from the first page on, through the pager's banner adapter; null changes nothing. */
    @SuppressWarnings("unchecked")
    public void refreshData(List<? extends T> list) {
        if (list != null && viewPager.getAdapter() instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter<T>) viewPager.getAdapter()).setData(list);
            viewPager.setCurrentItem(0, false);
        }
    }
}
