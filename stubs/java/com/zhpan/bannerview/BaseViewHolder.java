// Stand-in for com.zhpan.bannerview.BaseViewHolder of BannerViewPager (com.github.zhpanvip:bannerviewpager),
// which the registry does not serve: a page's holder that finds the views of its layout.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
