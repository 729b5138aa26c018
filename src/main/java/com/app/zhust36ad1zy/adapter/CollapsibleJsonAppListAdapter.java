/*
 * Shows a list of app maps in which runs of consecutive foldable items collapse under a synthetic
 * header row. The caller's list is kept as sourceData and is not modified; rebuildDisplayData
 * derives the inherited data list from it, adding one header per run and the run's items only
 * while expandedRuns holds that run's id. Headers are plain maps tagged with the internal keys, so
 * getItemViewType and onBindView tell them apart through isFoldHeader. toggleFold flips a run's
 * id, rebuilds and refreshes the whole list.
 */
package com.app.zhust36ad1zy.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.databinding.ItemAppFoldHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CollapsibleJsonAppListAdapter extends JsonAppListAdapter {

    /**
     * These keys are written only by createHeader; any map holding Boolean TRUE under
     * INTERNAL_HEADER is treated as a header.
     */
    private static final String INTERNAL_HEADER = "__gb_fold_header__";
    private static final String INTERNAL_RUN_ID = "__gb_fold_run_id__";
    private static final String INTERNAL_TITLE = "__gb_fold_title__";
    private static final String INTERNAL_COUNT = "__gb_fold_count__";
    private static final String INTERNAL_EXPANDED = "__gb_fold_expanded__";

    private static final int VIEW_TYPE_APP = 0;
    private static final int VIEW_TYPE_FOLD_HEADER = 1;

    private final ArrayList<HashMap<String, Object>> sourceData;
    private final Set<String> expandedRuns = new HashSet<>();

    public CollapsibleJsonAppListAdapter(ArrayList<HashMap<String, Object>> data) {
        // The parent gets an empty list that rebuildDisplayData fills, so data and sourceData are
        // separate lists; null input gives zero rows.
        super(new ArrayList<>());
        this.sourceData = data == null ? new ArrayList<>() : data;
        rebuildDisplayData();
    }

    /**
     * A Boolean is used as is; other values are trimmed and lowercased, so " TRUE", "1", "是" or
     * "开启" count as foldable while "yes", null or empty do not.
     */
    private boolean isFoldEnabled(HashMap<String, Object> item) {
        if (item == null) {
            return false;
        }
        Object value = item.get("是否折叠");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        String text = cleanText(value).toLowerCase(Locale.ROOT);
        return "true".equals(text)
                || "1".equals(text)
                || "是".equals(text)
                || "开启".equals(text);
    }

    /**
     * Null and the text "null" in any case both read as empty.
     */
    private String cleanText(Object value) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).trim();
        return "null".equalsIgnoreCase(text) ? "" : text;
    }

    /**
     * The prefixes stop a 折叠分组 value and a 折叠标题 value with the same text from matching; with
     * neither set, all such items share "default".
     */
    private String readGroupKey(HashMap<String, Object> item) {
        String group = cleanText(item.get("折叠分组"));
        if (!group.isEmpty()) {
            return "group:" + group;
        }
        String title = cleanText(item.get("折叠标题"));
        return title.isEmpty() ? "default" : "title:" + title;
    }

    private String readFoldTitle(HashMap<String, Object> item) {
        String title = cleanText(item.get("折叠标题"));
        return title.isEmpty() ? "折叠软件" : title;
    }

    /**
     * Clamps to zero or more: 7.9 gives 7, "-3" gives 0, and "abc" gives 0 through the caught
     * exception.
     */
    private int readCount(Object value) {
        if (value instanceof Number) {
            return Math.max(0, ((Number) value).intValue());
        }
        try {
            return Math.max(0, Integer.parseInt(cleanText(value)));
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private HashMap<String, Object> createHeader(String runId, String title, int count, boolean expanded) {
        HashMap<String, Object> header = new HashMap<>();
        header.put(INTERNAL_HEADER, true);
        header.put(INTERNAL_RUN_ID, runId);
        header.put(INTERNAL_TITLE, title);
        header.put(INTERNAL_COUNT, count);
        header.put(INTERNAL_EXPANDED, expanded);
        return header;
    }

    // Each consecutive run of foldable items with the same group key becomes one header;
    // the run's items are shown below it only while the run is expanded.
    private void rebuildDisplayData() {
        data.clear();
        int index = 0;
        while (index < sourceData.size()) {
            HashMap<String, Object> item = sourceData.get(index);
            if (!isFoldEnabled(item)) {
                data.add(item);
                index++;
                continue;
            }

            String groupKey = readGroupKey(item);
            String title = readFoldTitle(item);
            ArrayList<HashMap<String, Object>> children = new ArrayList<>();
            // The scan starts at index itself, so a run holds at least one item; it stops at the
            // first item that is not foldable or has another key.
            int scan = index;
            while (scan < sourceData.size()) {
                HashMap<String, Object> candidate = sourceData.get(scan);
                if (!isFoldEnabled(candidate) || !groupKey.equals(readGroupKey(candidate))) {
                    break;
                }
                children.add(candidate);
                scan++;
            }

            // Example: source [A plain, B group g, C group g, D title t] yields A, header
            // "1|group:g" with count 2, and header "3|title:t" with count 1. The start index makes
            // two separated runs of one key expand independently.
            String runId = index + "|" + groupKey;
            boolean expanded = expandedRuns.contains(runId);
            data.add(createHeader(runId, title, children.size(), expanded));
            if (expanded) {
                data.addAll(children);
            }
            index = scan;
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return isFoldHeader(item) ? VIEW_TYPE_FOLD_HEADER : VIEW_TYPE_APP;
    }

    public boolean isFoldHeader(HashMap<String, Object> item) {
        return item != null && Boolean.TRUE.equals(item.get(INTERNAL_HEADER));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOLD_HEADER) {
            return ItemAppFoldHeaderBinding.class;
        }
        return super.onCreateView(parent, viewType);
    }

    @Override
    public void onBindView(
            ViewBinding binding,
            HashMap<String, Object> item,
            int position,
            int viewType,
            ArrayList<HashMap<String, Object>> data) {
        if (viewType == VIEW_TYPE_FOLD_HEADER) {
            ItemAppFoldHeaderBinding header = (ItemAppFoldHeaderBinding) binding;
            boolean expanded = Boolean.TRUE.equals(item.get(INTERNAL_EXPANDED));
            String title = cleanText(item.get(INTERNAL_TITLE));
            if (title.isEmpty()) {
                title = "折叠软件";
            }
            // The arrow comes from the expanded flag stored in the header at rebuild time, so it
            // is current only after toggleFold rebuilds.
            header.foldTitle.setText(title + (expanded ? "  ▲ 收起" : "  ▼ 查看"));
            return;
        }
        super.onBindView(binding, item, position, viewType, data);
    }

    public void toggleFold(HashMap<String, Object> headerItem) {
        if (!isFoldHeader(headerItem)) {
            return;
        }
        String runId = cleanText(headerItem.get(INTERNAL_RUN_ID));
        if (runId.isEmpty()) {
            return;
        }
        // add returns false when the id is already present, so one call either adds or removes it.
        if (!expandedRuns.add(runId)) {
            expandedRuns.remove(runId);
        }
        rebuildDisplayData();
        // A full refresh is needed because expanding or collapsing changes how many rows follow
        // the header.
        notifyDataSetChanged();
    }
}
