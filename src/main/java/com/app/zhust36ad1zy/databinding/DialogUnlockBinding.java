/*
 * Binds the dialog_unlock layout: a card root, twelve child cards whose fields are named zero
 * through nine plus shan and tui, a text input layout with its edit text, and a title text view.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up all fifteen
 * children and either builds the binding from them or throws NullPointerException naming the first
 * id it could not find. Every field is final and non-null once construction succeeds, so callers
 * may use any of them straight away.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView eight;

  @NonNull
  public final MaterialCardView five;

  @NonNull
  public final MaterialCardView four;

  @NonNull
  public final MaterialCardView nine;

  @NonNull
  public final MaterialCardView one;

  @NonNull
  public final MaterialCardView seven;

  @NonNull
  public final MaterialCardView shan;

  @NonNull
  public final MaterialCardView six;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final MaterialCardView three;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialCardView tui;

  @NonNull
  public final MaterialCardView two;

  @NonNull
  public final MaterialCardView zero;

  private DialogUnlockBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView eight,
      @NonNull MaterialCardView five, @NonNull MaterialCardView four,
      @NonNull MaterialCardView nine, @NonNull MaterialCardView one,
      @NonNull MaterialCardView seven, @NonNull MaterialCardView shan,
      @NonNull MaterialCardView six, @NonNull TextInputEditText textInputEditText2,
      @NonNull TextInputLayout textInputLayout2, @NonNull MaterialCardView three,
      @NonNull AppCompatTextView title, @NonNull MaterialCardView tui,
      @NonNull MaterialCardView two, @NonNull MaterialCardView zero) {
    this.rootView = rootView;
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.shan = shan;
    this.six = six;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout2 = textInputLayout2;
    this.three = three;
    this.title = title;
    this.tui = tui;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag below decides. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by field name, not in digit order, so the first missing id in
    // that order is the one reported. Example: if both zero and eight are absent, the loop breaks
    // at eight and id holds R.id.eight.
    missingId: {
      id = R.id.eight;
      MaterialCardView eight = ViewBindings.findChildViewById(rootView, R.id.eight);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      MaterialCardView five = ViewBindings.findChildViewById(rootView, R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      MaterialCardView four = ViewBindings.findChildViewById(rootView, R.id.four);
      if (four == null) {
        break missingId;
      }

      id = R.id.nine;
      MaterialCardView nine = ViewBindings.findChildViewById(rootView, R.id.nine);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialCardView one = ViewBindings.findChildViewById(rootView, R.id.one);
      if (one == null) {
        break missingId;
      }

      id = R.id.seven;
      MaterialCardView seven = ViewBindings.findChildViewById(rootView, R.id.seven);
      if (seven == null) {
        break missingId;
      }

      id = R.id.shan;
      MaterialCardView shan = ViewBindings.findChildViewById(rootView, R.id.shan);
      if (shan == null) {
        break missingId;
      }

      id = R.id.six;
      MaterialCardView six = ViewBindings.findChildViewById(rootView, R.id.six);
      if (six == null) {
        break missingId;
      }

      id = R.id.textInputEditText2;
      // findChildViewById searches below rootView and not rootView itself, so none of these ids
      // may sit on the root card alone.
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.textInputEditText2);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.textInputLayout2);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialCardView three = ViewBindings.findChildViewById(rootView, R.id.three);
      if (three == null) {
        break missingId;
      }

      // A view found under an id but of another type fails here with ClassCastException rather
      // than reaching the missing-view message.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tui;
      MaterialCardView tui = ViewBindings.findChildViewById(rootView, R.id.tui);
      if (tui == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialCardView two = ViewBindings.findChildViewById(rootView, R.id.two);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      MaterialCardView zero = ViewBindings.findChildViewById(rootView, R.id.zero);
      if (zero == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, because most neighbours share a type
      // and a mix-up would go unnoticed by the compiler.
      return new DialogUnlockBinding((MaterialCardView) rootView, eight, five, four, nine, one,
          seven, shan, six, textInputEditText2, textInputLayout2, three, title, tui, two, zero);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
