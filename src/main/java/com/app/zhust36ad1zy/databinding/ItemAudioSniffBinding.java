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

/**
 * Binds the item_audio_sniff layout (a sniffed audio row: file name and size). Every view must exist, or bind throws.
 */
public final class ItemAudioSniffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView content;

  private ItemAudioSniffBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView content) {
    this.rootView = rootView;
    this.name = name;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_audio_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSniffBinding bind(@NonNull View rootView) {
    // Relies on ItemDownBinding.find, which throws naming the missing id. Arguments are evaluated
    // left to right, so name is checked before content.
    return new ItemAudioSniffBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.name), ItemDownBinding.find(rootView, R.id.content));
  }
}
