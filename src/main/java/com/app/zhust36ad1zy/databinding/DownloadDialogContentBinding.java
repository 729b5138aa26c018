/*
 * Binds the download_dialog_content layout: a card root, three text views named btDown, btnLink
 * and btnWeb, and a card named downloadInstructions. inflate creates the layout and calls bind,
 * and bind fills every field or throws NullPointerException naming the first id it could not find.
 * Because the three text fields are typed as TextView, any TextView subclass in the layout
 * satisfies them, Button included.
 */
package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.card.MaterialCardView;

public final class DownloadDialogContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btDown;

  @NonNull
  public final TextView btnLink;

  @NonNull
  public final TextView btnWeb;

  @NonNull
  public final MaterialCardView downloadInstructions;

  private DownloadDialogContentBinding(@NonNull MaterialCardView rootView, @NonNull TextView btDown,
      @NonNull TextView btnLink, @NonNull TextView btnWeb,
      @NonNull MaterialCardView downloadInstructions) {
    this.rootView = rootView;
    this.btDown = btDown;
    this.btnLink = btnLink;
    this.btnWeb = btnWeb;
    this.downloadInstructions = downloadInstructions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a non-null parent shapes the layout parameters only. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.download_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checks run in field order, so the reported id is the first one missing. Example: if
    // btDown and btnLink are found but btnWeb is not, id holds R.id.btnWeb when the break leaves
    // the block.
    missingId: {
      id = R.id.btDown;
      TextView btDown = ViewBindings.findChildViewById(rootView, R.id.btDown);
      if (btDown == null) {
        break missingId;
      }

      id = R.id.btnLink;
      TextView btnLink = ViewBindings.findChildViewById(rootView, R.id.btnLink);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnWeb;
      TextView btnWeb = ViewBindings.findChildViewById(rootView, R.id.btnWeb);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.downloadInstructions;
      MaterialCardView downloadInstructions = ViewBindings.findChildViewById(rootView, R.id.downloadInstructions);
      if (downloadInstructions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a MaterialCardView.
      return new DownloadDialogContentBinding((MaterialCardView) rootView, btDown, btnLink, btnWeb,
          downloadInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
