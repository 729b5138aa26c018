/*
 * Binds rows of a file listing, each held as a string-keyed map, into ItemAppListBinding views.
 * For each row it sets the name, size and time text, loads an icon with Glide, shows or hides the
 * action button and decides the slanted corner badge. Rows whose time contains the folder marker
 * "文件夹" take their icon from the row's "ico" value through OutlinedHelpers and hide the button.
 * Rows with no size that aren't folders are treated as pinned and get a fallback icon. Rows whose
 * time is given in hours or minutes get a new-version badge.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemAppListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter {

    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    @Override
    public int getItemViewType(int position, Object item) {
        // Every row reports view type 0, so all rows use the same binding.
        return getItemViewType(position, (HashMap<String, Object>) item);
    }
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
    @Override
    public void onBindView(ViewBinding binding, Object item, int position, int viewType, ArrayList data) {
        onBindView(binding, (HashMap<String, Object>) item, position, viewType, data);
    }
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppListBinding itemBinding = (ItemAppListBinding) binding;
        // Every ".apk" in name_all is removed, so "Tool.apk" shows as "Tool".
        itemBinding.name.setText(String.valueOf(item.get("name_all")).replace(".apk", ""));
        itemBinding.size.setText((CharSequence) item.get("size"));
        // String.valueOf turns a missing or null time into "null", so absent and null values take
        // the same branch.
        if (!String.valueOf(item.get("time")).equals("null")) {
            itemBinding.content.setText(String.valueOf(item.get("time")));
            if (String.valueOf(item.get("time")).contains("文件夹")) {
                // Both override sizes are Integer.MIN_VALUE, Glide's original-size value, so the
                // icon is not resized to fit the view.
                OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) OutlinedHelpers.loadValue(item, "ico", Glide.with(context))).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(itemBinding.imageview1);
                itemBinding.materialbutton1.setVisibility(View.GONE);
            } else {
                OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://image.woozooo.com/image/ico/" + item.get("ico")).dontAnimate()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(itemBinding.imageview1);
                itemBinding.materialbutton1.setVisibility(View.VISIBLE);
            }
        } else {
            // A recycled row may still show another row's time
            itemBinding.content.setText("");
            OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://image.woozooo.com/image/ico/" + item.get("ico")).dontAnimate()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(itemBinding.imageview1);
            itemBinding.materialbutton1.setVisibility(View.VISIBLE);
        }
        // This runs after the loads above and sets its icon on the same ImageView. Every branch
        // below sets the badge visibility, because a reused row would otherwise keep its old
        // badge.
        if (String.valueOf(item.get("size")).equals("null") && !String.valueOf(item.get("time")).contains("文件夹")) {
            AppUtils.loadIcon(itemBinding.imageview1, AppUtils.pickIcon(item.get("ico"), item.get("备用图标")), true);
            itemBinding.materialbutton1.setVisibility(View.VISIBLE);
            itemBinding.st.setVisibility(View.VISIBLE);
            SlantedTextView slantedView = itemBinding.st;
            // Pinned rows get white text on green, while the new-version branch below uses yellow
            // text.
            slantedView.setText("置顶");
            slantedView.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.light_green_600));
            slantedView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (!String.valueOf(item.get("time")).contains("小时") && !String.valueOf(item.get("time")).contains("分钟")) {
            itemBinding.st.setVisibility(View.GONE);
        } else {
            itemBinding.st.setVisibility(View.VISIBLE);
            SlantedTextView slantedView = itemBinding.st;
            slantedView.setText("新版本");
            slantedView.setTextColor(ContextCompat.getColor(context, R.color.yellow_400));
            slantedView.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.light_green_600));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) { return ItemAppListBinding.class; }
}
