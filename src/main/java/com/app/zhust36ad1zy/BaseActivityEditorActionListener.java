/*
 * Forwards an editor action from a text field to a static handler on the page chosen by index. It
 * returns that handler's boolean unchanged, which TextView uses to decide whether the action was
 * consumed.
 */
package com.app.zhust36ad1zy;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.zhust36ad1zy.base.BaseActivity;

// 按 index 将输入框的编辑动作分发给对应的页面（搜索页、嗅探页的地址栏）。
public final class BaseActivityEditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    /**
     * Held as the base type and cast in each case, so the index must match the page's actual class
     * or a ClassCastException follows.
     */
    public final BaseActivity activity;

    public BaseActivityEditorActionListener(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result;
        switch (index) {
            case 0:
                result = SearchActivity.onSearchEditorAction((SearchActivity) activity, v, actionId, event);
                break;
            case 1:
                result = SearchAppActivity.onSearchEditorAction((SearchAppActivity) activity, v, actionId, event);
                break;
            case 3:
                result = SniffWebActivity.onAddressEditorAction((SniffWebActivity) activity, v, actionId, event);
                break;
            // There is no case 2, so index 2, like any value other than 0, 1 or 3, goes to
            // SearchSoftwarePackageActivity.
            default:
                result = SearchSoftwarePackageActivity.onSearchEditorAction((SearchSoftwarePackageActivity) activity, v,
                        actionId, event);
                break;
        }
        return result;
    }
}
