package com.app.zhust36ad1zy;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

// 按 index 分发下拉列表的条目点击事件。
public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    
    public final int index;
    /**
     * For cases 0 and 1 this is the activity. For the default it must be a
     * MaterialAutoCompleteTextView.
     */
    public final KeyEvent.Callback target;

    public ItemClickListener2(KeyEvent.Callback arr, int index) {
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
                // i indexes the static options array directly. A position beyond its length throws
                // ArrayIndexOutOfBoundsException.
                String str = MusicNetEaseActivity.getOptions()[i];
                MusicNetEaseActivity.onOptionSelected((MusicNetEaseActivity)target, str);
                break;
            default:
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView)target;
                // A negative position means no adapter row was given, so the popup's current
                // selection is used instead.
                textView.updateText(
                        i < 0 ? textView.modalListPopup.getSelectedItem() : textView.getAdapter().getItem(i));
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    View selectedView = view;
                    int position = i;
                    long id = l;
                    // With no view or a negative position, the popup's own selection supplies the
                    // view, position and id passed on.
                    if (view == null || i < 0) {
                        selectedView = textView.modalListPopup.getSelectedView();
                        position = textView.modalListPopup.getSelectedItemPosition();
                        id = textView.modalListPopup.getSelectedItemId();
                    }

                    onItemClickListener.onItemClick(textView.modalListPopup.getListView(), selectedView, position, id);
                }

                // The popup is dismissed whether or not a listener was set.
                textView.modalListPopup.dismiss();
        }
    }
}
