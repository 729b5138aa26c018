package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemAppListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds app or folder rows held as string-keyed maps; every row uses view type 0.
 */
public class AppListAdapter extends BaseAdapter {

    public AppListAdapter(ArrayList<HashMap<String, Object>> customDataSet) {
        super(customDataSet);
    }
    @Override
    public int getItemViewType(int position, Object customDataSet) {
        return getItemViewType(position, (HashMap<String, Object>) customDataSet);
    }
    public int getItemViewType(int position, HashMap<String, Object> customDataSet) {
        return 0;
    }
    @Override
    public void onBindView(ViewBinding binding, Object customDataSet, int position, int viewType, ArrayList customDataSets) {
        onBindView(binding, (HashMap<String, Object>) customDataSet, position, viewType, customDataSets);
    }
    public void onBindView(ViewBinding binding, HashMap<String, Object> customDataSet, int position, int viewType, ArrayList<HashMap<String, Object>> customDataSets) {
        ItemAppListBinding yourBinding = (ItemAppListBinding) binding;
        // Shows the file name with ".apk" removed wherever it appears, not only at the end.
        yourBinding.name.setText(String.valueOf(customDataSet.get("name_all")).replace(".apk", ""));
        yourBinding.size.setText((CharSequence) customDataSet.get("size"));
        // String.valueOf turns a missing "time" into "null", so this test also covers an absent
        // key.
        if (!String.valueOf(customDataSet.get("time")).equals("null")) {
            yourBinding.content.setText(String.valueOf(customDataSet.get("time")));
            // A time text containing "文件夹" marks a folder row: its icon loads from the map and the
            // button is hidden.
            if (String.valueOf(customDataSet.get("time")).contains("文件夹")) {
                OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) OutlinedHelpers.loadValue(customDataSet, "ico", Glide.with(context))).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(yourBinding.imageview1);
                yourBinding.materialbutton1.setVisibility(View.GONE);
            } else {
                OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://image.woozooo.com/image/ico/" + customDataSet.get("ico")).dontAnimate()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(yourBinding.imageview1);
                yourBinding.materialbutton1.setVisibility(View.VISIBLE);
            }
        } else {
            // A recycled row may still show another row's time
            yourBinding.content.setText("");
            OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load("https://image.woozooo.com/image/ico/" + customDataSet.get("ico")).dontAnimate()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(yourBinding.imageview1);
            yourBinding.materialbutton1.setVisibility(View.VISIBLE);
        }
        // A row with no size that is not a folder gets the "置顶" ribbon. This icon load runs after
        // the ones above and replaces them.
        if (String.valueOf(customDataSet.get("size")).equals("null") && !String.valueOf(customDataSet.get("time")).contains("文件夹")) {
            AppUtils.loadIcon(yourBinding.imageview1, AppUtils.pickIcon(customDataSet.get("ico"), customDataSet.get("备用图标")), true);
            yourBinding.materialbutton1.setVisibility(View.VISIBLE);
            yourBinding.st.setVisibility(View.VISIBLE);
            SlantedTextView slantedView = yourBinding.st;
            slantedView.setText("置顶");
            slantedView.setSlantedBackgroundColor(ContextCompat.getColor(context, 2131034765));
            slantedView.setTextColor(ContextCompat.getColor(context, 2131034747));
        } else if (!String.valueOf(customDataSet.get("time")).contains("小时") && !String.valueOf(customDataSet.get("time")).contains("分钟")) {
            yourBinding.st.setVisibility(View.GONE);
        } else {
            yourBinding.st.setVisibility(View.VISIBLE);
            SlantedTextView slantedView = yourBinding.st;
            slantedView.setText("新版本");
            slantedView.setTextColor(ContextCompat.getColor(context, 2131034756));
            slantedView.setSlantedBackgroundColor(ContextCompat.getColor(context, 2131034765));
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) { return ItemAppListBinding.class; }
}
