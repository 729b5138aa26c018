/*
 * Binds the dialog_text layout: its card root, two buttons, a card named line, and the title and
 * subtitle text views become final fields, each set once in the private constructor. Instances
 * come only from inflate, which inflates and then binds, or from bind on an existing view. Both
 * return all five children or throw NullPointerException naming the first one missing.
 */
package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialCardView line;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private DialogTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialCardView line,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.line = line;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control, while a non-null parent still
    // shapes the root's layout parameters. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first miss, so only one absent view is
    // reported even when several are gone. Example: if button1 and button2 are found and line is
    // not, id ends as R.id.line.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.line;
      MaterialCardView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView, or this cast throws ClassCastException after
      // every child was found.
      return new DialogTextBinding((MaterialCardView) rootView, button1, button2, line, subTitle,
          title);
    }
    // getResourceName turns the recorded id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
