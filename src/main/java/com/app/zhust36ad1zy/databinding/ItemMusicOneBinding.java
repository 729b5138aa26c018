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
 * Binds the item_music_one layout (a two-line row (title and subtitle)). Every view must exist, or bind throws.
 */
public final class ItemMusicOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView singer;
  @NonNull
  public final TextView song;

  private ItemMusicOneBinding(@NonNull LinearLayout rootView, @NonNull TextView singer, @NonNull TextView song) {
    this.rootView = rootView;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_music_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicOneBinding bind(@NonNull View rootView) {
    // singer is checked before song, and the first missing one is named in the exception. The root
    // must be a LinearLayout.
    return new ItemMusicOneBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.singer), ItemDownBinding.find(rootView, R.id.song));
  }
}
