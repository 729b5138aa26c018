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
import com.google.android.material.slider.Slider;

/**
 * Binds the dialog_audio_player layout (the audio player sheet: title, seek slider, previous/play/next/close buttons). Every view must exist, or bind throws.
 */
public final class DialogAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView title;
  @NonNull
  public final Slider slider;
  @NonNull
  public final Button previous;
  @NonNull
  public final Button play;
  @NonNull
  public final Button next;
  @NonNull
  public final Button close;

  /**
   * Private; instances come only from bind.
   */
  private DialogAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull Slider slider, @NonNull Button previous, @NonNull Button play, @NonNull Button next, @NonNull Button close) {
    this.rootView = rootView;
    this.title = title;
    this.slider = slider;
    this.previous = previous;
    this.play = play;
    this.next = next;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, and parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayerBinding bind(@NonNull View rootView) {
    // The root cast is evaluated first. A root of another type fails with ClassCastException
    // before any find call.
    return new DialogAudioPlayerBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.title), ItemDownBinding.find(rootView, R.id.slider), ItemDownBinding.find(rootView, R.id.previous), ItemDownBinding.find(rootView, R.id.play), ItemDownBinding.find(rootView, R.id.next), ItemDownBinding.find(rootView, R.id.close));
  }
}
