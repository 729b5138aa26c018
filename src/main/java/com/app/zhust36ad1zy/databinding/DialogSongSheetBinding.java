package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the dialog_song_sheet layout (a song's sheet: title, artist, play and copy-link buttons). Every view must exist, or bind throws.
 */
public final class DialogSongSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final Button primary;
  @NonNull
  public final Button secondary;

  /**
   * Private: instances are built only through bind.
   */
  private DialogSongSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button primary, @NonNull Button secondary) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_song_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongSheetBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that isn't a LinearLayout throws ClassCastException before
    // any lookup. The lookups then run in order: title, subtitle, primary, secondary.
    return new DialogSongSheetBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.title), ItemDownBinding.find(rootView, R.id.subtitle), ItemDownBinding.find(rootView, R.id.primary), ItemDownBinding.find(rootView, R.id.secondary));
  }
}
