package com.app.zhust36ad1zy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.zhust36ad1zy.R;
import com.app.zhust36ad1zy.base.BaseFragment;
import com.app.zhust36ad1zy.databinding.FragmentNovelReadBinding;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.ArrayList;

/**
 * Reads a text (R.string.novel_url) page by page: PAGE_CHARS characters a page, the previous and
 * next buttons (NovelClickListener 0 and 1) turn the pages.
 */
public class NovelReadFragment extends BaseFragment<FragmentNovelReadBinding> {
    /**
     * Pages are cut by character count, not at words or lines.
     */
    static final int PAGE_CHARS = 200;
    private final ArrayList<String> pages = new ArrayList<>();
    /**
     * Index into pages; stays 0 while there are none.
     */
    private int index;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentNovelReadBinding binding, FragmentActivity activity) {
        binding.previous.setOnClickListener(new NovelClickListener(this, 0));
        binding.next.setOnClickListener(new NovelClickListener(this, 1));
        // Shown before any text arrives: with no pages both buttons are disabled and the labels
        // are empty.
        show();
    }

    @Override
    public void lazyLoad() {
        android.support.v4.media.OutlinedHelpers.get(getString(R.string.novel_url), null, null).enqueue(new TextCallback(this));
    }

    private void show() {
        binding.text.setText(pages.isEmpty() ? "" : pages.get(index));
        ((View) binding.text.getParent()).scrollTo(0, 0);
        binding.page.setText(pages.isEmpty() ? "" : (index + 1) + "/" + pages.size());
        binding.previous.setEnabled(index > 0);
        binding.next.setEnabled(index < pages.size() - 1);
    }

    /** The previous page. */
    public static void onPreviousClick(NovelReadFragment fragment, View view) {
        if (fragment.index > 0) {
            fragment.index--;
            fragment.show();
        }
    }

    /** The next page. */
    public static void onNextClick(NovelReadFragment fragment, View view) {
        if (fragment.index < fragment.pages.size() - 1) {
            fragment.index++;
            fragment.show();
        }
    }

    static final class TextCallback extends ResponseReader {
        private final NovelReadFragment fragment;

        TextCallback(NovelReadFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result) {
            String text = (String) result;
            fragment.pages.clear();
            // A 450-character text gives pages of 200, 200 and 50. An empty text gives no pages,
            // and show blanks the screen.
            for (int i = 0; i < text.length(); i += PAGE_CHARS) {
                fragment.pages.add(text.substring(i, Math.min(text.length(), i + PAGE_CHARS)));
            }
            // A new text always opens on its first page.
            fragment.index = 0;
            fragment.show();
        }

        @Override
        public void onFailure(Exception e) {
            Toast.makeText(fragment.context, R.string.i12_load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
