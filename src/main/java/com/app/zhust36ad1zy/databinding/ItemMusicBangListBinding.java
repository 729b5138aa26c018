package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;

/**
 * Binds item_music_bang_list (a Kugou song row: rank, title, singer and a "more" button).
 */
public final class ItemMusicBangListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView content;
  @NonNull
  public final ImageView more;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView text;

  private ItemMusicBangListBinding(@NonNull LinearLayout rootView, @NonNull TextView content, @NonNull ImageView more, @NonNull TextView name, @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets layout params from parent. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_music_bang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBangListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break lands on the throw naming the first missing
    // view. Views are checked in the order content, more, name, text.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // Reached only when every view was found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemMusicBangListBinding((LinearLayout) rootView, content, more, name, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
