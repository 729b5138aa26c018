/*
 * Wraps the dialog_start_error layout in typed fields, so callers reach its button, a card named
 * line and the title and subtitle text views without looking them up again. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind also works on a view inflated elsewhere.
 * bind either returns an instance with every field filled or throws, so a caller never holds a
 * partly filled binding.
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

public final class DialogStartErrorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView line;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private DialogStartErrorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView line, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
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
  public static DialogStartErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from any container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a non-null parent still supplies layout parameters
    // without the inflater adding the view; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_start_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block sends any failed lookup past the return to the error path. Example: if
    // button is found but line is not, id holds R.id.line and the message names line.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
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

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new DialogStartErrorBinding((MaterialCardView) rootView, button, line, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
