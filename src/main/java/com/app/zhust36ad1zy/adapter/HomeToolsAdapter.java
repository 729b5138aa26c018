/*
 * Loads one picture per row with a fallback chain. Candidate URLs come from the 图片 key first and
 * then from the 备用图片 key, which holds either a single value or an Iterable. They are trimmed,
 * de-duplicated in order and chained, so Glide tries each next URL only if the previous one fails.
 * A row with no usable URL has its image view cleared.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.toolbox.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemHomeToolsBinding;
import com.app.zhust36ad1zy.utils.StringHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeToolsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeToolsAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> _data) {
        ItemHomeToolsBinding itemBinding = (ItemHomeToolsBinding) binding;
        ArrayList<String> imageUrls = new ArrayList<>();
        addImageUrl(imageUrls, data.get("图片"));
        Object fallbackImages = data.get("备用图片");
        // A String is not an Iterable, so a single fallback URL stored as text takes the else
        // branch and is added whole.
        if (fallbackImages instanceof Iterable<?>) {
            for (Object fallbackImage : (Iterable<?>) fallbackImages) {
                addImageUrl(imageUrls, fallbackImage);
            }
        } else {
            addImageUrl(imageUrls, fallbackImages);
        }

        RequestBuilder request = null;
        /* 从最后一张候选图片向前，把后面的请求依次挂到前一张的请求上。 */
        for (int index = imageUrls.size() - 1; index >= 0; index--) {
            // For candidates [A, B, C] the loop builds C, then B.error(C), then
            // A.error(B.error(C)). A loads first, B loads if A fails, and C loads if B fails.
            RequestBuilder next = createImageRequest(imageUrls.get(index));
            if (request != null) {
                request = next.error(request);
            } else {
                request = next;
            }
        }
        if (request != null) {
            request.into(itemBinding.imageview1);
        } else {
            // With no candidate there is no request, so clearing cancels any pending load and
            // keeps the view from holding an image from an earlier bind.
            Glide.with(context).clear(itemBinding.imageview1);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeToolsBinding.class;
    }

    private RequestBuilder createImageRequest(String imageUrl) {
        return OutlinedHelpers.withImageOptions(Glide.with(context)
                .load(new StringHolder(imageUrl))
                .dontAnimate()
                .priority(Priority.IMMEDIATE));
    }

    private void addImageUrl(ArrayList<String> imageUrls, Object value) {
        if (value == null) {
            return;
        }

        // Blank or whitespace-only values are dropped, and a URL already in the list keeps only
        // its first position.
        String imageUrl = String.valueOf(value).trim();
        if (!imageUrl.isEmpty() && !imageUrls.contains(imageUrl)) {
            imageUrls.add(imageUrl);
        }
    }

}
