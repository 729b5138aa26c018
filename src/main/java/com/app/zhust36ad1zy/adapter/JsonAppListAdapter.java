/*
 * Binds app-list rows, each a HashMap keyed by Chinese field names, into ItemAppListBinding views:
 * the base adapter gets the binding class from onCreateView and has onBindView fill it. Binding
 * sets the name, size and formatted publish time, and passes the main and backup picture values to
 * AppUtils.loadImage. It then picks the corner badge: pinned rows get a pinned badge and show
 * their description instead of the time, rows published within the last day get a new-version
 * badge, and all other rows hide the badge. Every row reports view type 0, so all rows share one
 * layout.
 */
package com.app.zhust36ad1zy.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemAppListBinding;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class JsonAppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    // 定义一天的毫秒数
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    
    public JsonAppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }
    
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int pos, int viewType,
                           ArrayList<HashMap<String, Object>> _data) {
        ItemAppListBinding b = (ItemAppListBinding) binding;
        try {
            // 检查可用内存
            final Runtime runtime = Runtime.getRuntime();
            final long usedMem = runtime.totalMemory() - runtime.freeMemory();
            final long maxMem = runtime.maxMemory();
            // Heap use is the ratio of used heap to maximum heap. For example, 80 MB used of a 96
            // MB limit gives about 0.83, which is above 0.8 and triggers the clear below.
            final double memUsage = (double) usedMem / maxMem;
            
            // 如果内存使用率超过80%，取消该图片的Glide加载并触发GC
            if (memUsage > 0.8) {
                Glide.with(context).clear(b.imageview1);
                System.gc();
            }
            
            // String.valueOf turns a missing name into the text "null" instead of throwing.
            b.name.setText(String.valueOf(map.get("软件名称")));
            // 获取软件大小
            CharSequence size = (CharSequence) map.get("软件大小");
            b.size.setText(size);
            
            // A missing publish time becomes the string "null", so both the empty and "null"
            // checks appear here and again in the badge logic. A non-numeric value makes parseLong
            // throw, which ends binding through the generic catch.
            String timeStr = String.valueOf(map.get("发布时间"));
            if (!timeStr.isEmpty() && !timeStr.equals("null")) {
                long time = Long.parseLong(timeStr);
                b.content.setText(AppUtils.formatTime(time));
            } else {
                // A recycled row may still show another row's time
                b.content.setText("");
            }
            
            AppUtils.loadImage(b.imageview1, map.get("软件图片"), map.get("备用软件图片"));
            
            // 检查变量并设置可见性
            b.materialbutton1.setVisibility(View.VISIBLE);
            // Only the text "true", in any letter case, counts as pinned; a missing key gives
            // "null" and so false.
            boolean isTop = Boolean.parseBoolean(String.valueOf(map.get("是否置顶")));
            if (isTop) {
                b.st.setVisibility(View.VISIBLE);
                b.st.setText("置顶");
                // 设置角标背景颜色
                b.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.light_green_600));
                // 设置文本颜色
                b.st.setTextColor(ContextCompat.getColor(context, R.color.background));
                // Pinned rows replace the formatted time set above with the description.
                b.content.setText((CharSequence) map.get("描述"));
            } else {
                // 检查发布时间是否有效
                if (!timeStr.isEmpty() && !timeStr.equals("null")) {
                    long time = Long.parseLong(timeStr);
                    // Example: a time one hour old gives a difference of 3,600,000 ms, which is
                    // under the 86,400,000 ms of one day, so the badge shows. A time in the future
                    // gives a negative difference and also shows the badge.
                    if (System.currentTimeMillis() - time < TimeUnit.DAYS.toMillis(1)) {
                        // 如果时间不超过一天，设置角标显示"新版本"
                        b.st.setVisibility(View.VISIBLE);
                        b.st.setText("新版本");
                        b.st.setTextColor(ContextCompat.getColor(context, R.color.yellow_400));
                        b.st.setSlantedBackgroundColor(ContextCompat.getColor(context, R.color.light_green_600));
                    } else {
                        // Hiding the badge in both fallback branches keeps a recycled row from
                        // showing another row's badge.
                        b.st.setVisibility(View.GONE);
                    }
                } else {
                    b.st.setVisibility(View.GONE);
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // OOM发生时清理资源
            Glide.with(context).clear(b.imageview1);
            // The platform placeholder replaces whatever image the view held before the
            // OutOfMemoryError.
            b.imageview1.setImageResource(android.R.drawable.ic_menu_report_image);
        } catch (Exception e) {
            // Any other exception is only printed, so the row keeps just the values set before the
            // failure.
            e.printStackTrace();
        }
    }
    
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
