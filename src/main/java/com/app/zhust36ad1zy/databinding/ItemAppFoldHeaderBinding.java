package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;

/**
 * Binds the item_app_fold_header layout (the header row of a folded run in the JSON app list).
 */
public final class ItemAppFoldHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView foldTitle;

  private ItemAppFoldHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView foldTitle) {
    this.rootView = rootView;
    this.foldTitle = foldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppFoldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppFoldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still takes layout params from parent, then added by
    // hand. Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_app_fold_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppFoldHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.foldTitle;
    TextView foldTitle = ViewBindings.findChildViewById(rootView, id);
    // A missing foldTitle throws, naming the resource, instead of leaving the @NonNull field null.
    if (foldTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemAppFoldHeaderBinding((LinearLayout) rootView, foldTitle);
  }
}
