package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;

/**
 * Binds fragment_three (the 工具 tab): the list of tool rows.
 */
public final class FragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout list;

  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // list is a LinearLayout nested inside the LinearLayout root. The search covers only views
      // below the root, so giving the root this id would not satisfy it.
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentThreeBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
