package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds activity_music_kg (the Kugou search: keyword, quality, search button and the result list).
 */
public final class ActivityMusicKgBinding implements ViewBinding {
  /**
   * This layout's root is a CoordinatorLayout, so getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final MaterialButton button1;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextInputEditText textInputEditText1;
  /**
   * Despite its name, this field is a MaterialAutoCompleteTextView, and the layout must declare
   * that class for the id textInputEditText2.
   */
  @NonNull
  public final MaterialAutoCompleteTextView textInputEditText2;
  @NonNull
  public final TextInputLayout textInputLayout1;
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1, @NonNull RecyclerView rv, @NonNull TextInputEditText textInputEditText1, @NonNull MaterialAutoCompleteTextView textInputEditText2, @NonNull TextInputLayout textInputLayout1, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button1 = button1;
    this.rv = rv;
    this.textInputEditText1 = textInputEditText1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout1 = textInputLayout1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false so it returns the layout root for bind, not parent. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. The order
    // is button1, rv, textInputEditText1, textInputEditText2, textInputLayout1, toolbar.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }
      id = R.id.textInputEditText2;
      // The variable's type fixes the generic return type, so a plain EditText with this id throws
      // ClassCastException here.
      MaterialAutoCompleteTextView textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }
      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast runs only after all six views are found, and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityMusicKgBinding((CoordinatorLayout) rootView, button1, rv, textInputEditText1, textInputEditText2, textInputLayout1, toolbar);
    }
    // getResourceName returns the "package:type/entry" form, such as "...:id/textInputLayout1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
