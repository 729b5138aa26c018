/*
 * Handles a tap on a dropdown list entry. Indexes 0 and 1 forward the position to music pages, and
 * index 1 first maps it to a string from MusicNetEaseActivity's options. Any other index acts as a
 * MaterialAutoCompleteTextView popup's item handler: it writes the chosen item into the field,
 * notifies the field's own listener, then closes the popup.
 */
package com.app.zhust36ad1zy;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Filterable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

// 按 index 分发下拉列表的条目点击事件。
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    
    public final int index;
    /**
     * Typed as KeyEvent.Callback, which both views and activities implement, so it can hold either
     * kind of target.
     */
    public final KeyEvent.Callback target;

    public DropdownItemClickListener(KeyEvent.Callback arr, int index) {
        this.index = index;
        this.target = arr;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (index) {
            case 0:
                MusicKgActivity_tmp.onListItemClick((MusicKgActivity_tmp)target, i);
                break;
            case 1:
                // The position indexes the options array directly, so the list must show those
                // options in the same order; a position past its end throws
                // ArrayIndexOutOfBoundsException.
                String option = MusicNetEaseActivity.getOptions()[i];
                MusicNetEaseActivity.onOptionSelected((MusicNetEaseActivity)target, option);
                break;
            default:
                // MaterialAutoCompleteTextView's item listener on its popup list, through the
                // public API: adapterView is that popup's list.
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView)target;
                // A negative position means no row was tapped, so the popup's current selection is
                // used instead.
                Object item = i < 0 ? adapterView.getSelectedItem() : textView.getAdapter().getItem(i);
                // The false argument sets the text without refiltering, so the dropdown is not
                // reopened by the new text.
                textView.setText(((Filterable) textView.getAdapter()).getFilter().convertResultToString(item), false);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    View selectedView = view;
                    int position = i;
                    long id = l;
                    // With no view or a negative position, the popup's selected view, position and
                    // id are reported in place of the tap's values.
                    if (view == null || i < 0) {
                        selectedView = adapterView.getSelectedView();
                        position = adapterView.getSelectedItemPosition();
                        id = adapterView.getSelectedItemId();
                    }

                    onItemClickListener.onItemClick(adapterView, selectedView, position, id);
                }

                textView.dismissDropDown();
        }
    }
}
