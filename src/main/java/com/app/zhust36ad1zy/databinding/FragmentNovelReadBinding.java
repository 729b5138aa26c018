package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the fragment_novel_read layout (the text reader: one page of text, previous/next and the page number). Every view must exist, or bind throws.
 */
public final class FragmentNovelReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton next;
  @NonNull
  public final TextView page;
  @NonNull
  public final MaterialButton previous;
  @NonNull
  public final TextView text;

  /**
   * Private: instances come only from bind.
   */
  private FragmentNovelReadBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton next, @NonNull TextView page, @NonNull MaterialButton previous, @NonNull TextView text) {
    this.rootView = rootView;
    this.next = next;
    this.page = page;
    this.previous = previous;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_novel_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelReadBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout first. The lookups then run in order: next, page, previous,
    // text, which is not the order the views appear on screen.
    return new FragmentNovelReadBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.next), ItemDownBinding.find(rootView, R.id.page), ItemDownBinding.find(rootView, R.id.previous), ItemDownBinding.find(rootView, R.id.text));
  }
}
