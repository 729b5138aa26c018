/*
 * Binds banner pages of BannerData items. Each page shows the item's title and an image, and
 * tapping the card opens a download chooser for the item's links. Image candidates come from the
 * cover plus backupImages, which may be a single value or any Iterable. They are filtered and
 * deduplicated, then loaded as one Glide request chain, so later URLs are tried only when earlier
 * ones fail.
 */
package com.app.zhust36ad1zy.adapter;

import android.content.Context;
import android.support.v4.media.OutlinedHelpers;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.utils.LineChooser;
import com.app.zhust36ad1zy.utils.StringHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

public class BannerAdapter 
    extends BaseBannerAdapter<BannerData.Item> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerData.Item> holder, 
                        BannerData.Item data, 
                        int position, 
                        int pageSize) {
        MaterialCardView cardView = holder.findViewById(R.id.card);
        AppCompatImageView imageView = holder.findViewById(R.id.imageview);
        AppCompatTextView titleText = holder.findViewById(R.id.text_title);
        ArrayList<String> imageUrls = new ArrayList<>();
        // The cover is added first, so it is always tried before any backup image.
        addImageUrl(imageUrls, data.cover);
        Object extraImage = data.backupImages;
        if (extraImage instanceof Iterable) {
            Iterable<?> extraImages = (Iterable<?>) extraImage;
            Iterator<?> iterator = extraImages.iterator();
            while (iterator.hasNext()) {
                Object imageObj = iterator.next();
                addImageUrl(imageUrls, imageObj);
            }
        } else {
            addImageUrl(imageUrls, extraImage);
        }
        // Chain the requests from last to first so each URL falls back to the next one.
        RequestBuilder imageRequest = null;
        // For [A, B, C] the loop builds C, then B.error(C), then A.error(B.error(C)). A loads
        // first and C is the last resort.
        for (int index = imageUrls.size() - 1; index >= 0; index--) {
            String imageUrl = imageUrls.get(index);
            RequestBuilder currentRequest = createImageRequest(imageView, imageUrl);
            if (imageRequest != null) {
                imageRequest = currentRequest.error(imageRequest);
            } else {
                imageRequest = currentRequest;
            }
        }
        if (imageRequest != null) {
            imageRequest.into(imageView);
        } else {
            // With no usable URL the view is cleared, so a reused page doesn't keep an earlier
            // item's image.
            RequestManager requestManager = Glide.with(imageView);
            requestManager.clear(imageView);
        }
        titleText.setText(data.title);
        cardView.setOnClickListener((v) -> handleBannerClick(data, v));
    }

    private void addImageUrl(ArrayList<String> urlList, Object item) {
        // Skips null, blank and the literal text "null" in any case. It also keeps only the first
        // occurrence of a URL, so a failing duplicate is not retried.
        if (item == null) return;
        String url = String.valueOf(item).trim();
        if (url.isEmpty() || "null".equalsIgnoreCase(url)) return;
        if (!urlList.contains(url)) urlList.add(url);
    }

    private RequestBuilder createImageRequest(AppCompatImageView imageView, String url) {
        RequestManager manager = Glide.with(imageView);
        StringHolder holder = new StringHolder(url);
        RequestBuilder requestBuilder = manager.load(holder);
        // Integer.MIN_VALUE is Glide's original-size value, so the image is not resized to the
        // view.
        RequestBuilder configuredRequest = (RequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        return OutlinedHelpers.withImageOptions(configuredRequest);
    }

    private static void handleBannerClick(BannerData.Item data, View view) {
        Context context = view.getContext();
        // Passes the title, openMode, main link and backupLinks to LineChooser unchanged.
        LineChooser.showDownloadChooser(context, 
            data.title, 
            data.openMode, 
            data.link, 
            data.backupLinks
        );
    }

    /**
     * Public entry to the same click handling, for callers outside the adapter.
     */
    public static void onBannerClick(BannerData.Item data, View view) {
        handleBannerClick(data, view);
    }
}
