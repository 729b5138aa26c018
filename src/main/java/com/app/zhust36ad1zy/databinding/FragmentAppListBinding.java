/*
 * Binds the fragment_app_list layout: a coordinator root holding a recycler view, a smart refresh
 * layout with a footer, a route-switch constraint layout and its two tip texts, two page-error
 * texts and two buttons. inflate inflates the layout and passes the root to bind, which looks up
 * all ten children and either builds the binding or throws NullPointerException naming the first
 * one missing. Once built, every field is final and non-null.
 */
package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.zhust36ad1zy.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnTmp;

  @NonNull
  public final ClassicsFooter classicsFooter;

  @NonNull
  public final TextView nextPageError;

  @NonNull
  public final TextView previousPageError;

  @NonNull
  public final TextView routeTipContent;

  @NonNull
  public final TextView routeTipTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ConstraintLayout switchRoute;

  @NonNull
  public final MaterialButton sx;

  /**
   * Parameter order matches the alphabetical lookup order in bind. Four of the parameters are
   * TextViews, so a swap among them would compile but bind the wrong text.
   */
  private FragmentAppListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnTmp,
      @NonNull ClassicsFooter classicsFooter, @NonNull TextView nextPageError,
      @NonNull TextView previousPageError, @NonNull TextView routeTipContent,
      @NonNull TextView routeTipTitle, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull ConstraintLayout switchRoute,
      @NonNull MaterialButton sx) {
    this.rootView = rootView;
    this.btnTmp = btnTmp;
    this.classicsFooter = classicsFooter;
    this.nextPageError = nextPageError;
    this.previousPageError = previousPageError;
    this.routeTipContent = routeTipContent;
    this.routeTipTitle = routeTipTitle;
    this.rv = rv;
    this.srl = srl;
    this.switchRoute = switchRoute;
    this.sx = sx;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the flag does. A non-null parent still supplies
    // layout parameters, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // findChildViewById calls findViewById on each child of rootView, so views nested deep inside
    // srl or switch_route are still found. The root's own id is never matched.
    missingId: {
      id = R.id.btnTmp;
      Button btnTmp = ViewBindings.findChildViewById(rootView, R.id.btnTmp);
      if (btnTmp == null) {
        break missingId;
      }

      id = R.id.classicsFooter;
      // The view under this id must be a ClassicsFooter, or the assignment throws
      // ClassCastException instead of reporting a missing view.
      ClassicsFooter classicsFooter = ViewBindings.findChildViewById(rootView, R.id.classicsFooter);
      if (classicsFooter == null) {
        break missingId;
      }

      id = R.id.nextPageError;
      TextView nextPageError = ViewBindings.findChildViewById(rootView, R.id.nextPageError);
      if (nextPageError == null) {
        break missingId;
      }

      id = R.id.previousPageError;
      TextView previousPageError = ViewBindings.findChildViewById(rootView, R.id.previousPageError);
      if (previousPageError == null) {
        break missingId;
      }

      id = R.id.routeTipContent;
      TextView routeTipContent = ViewBindings.findChildViewById(rootView, R.id.routeTipContent);
      if (routeTipContent == null) {
        break missingId;
      }

      id = R.id.routeTipTitle;
      TextView routeTipTitle = ViewBindings.findChildViewById(rootView, R.id.routeTipTitle);
      if (routeTipTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // The lookups stop at the first null. Example: if rv is found but srl is not, id holds
      // R.id.srl and the checks for switch_route and sx are skipped.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.switch_route;
      ConstraintLayout switchRoute = ViewBindings.findChildViewById(rootView, R.id.switch_route);
      if (switchRoute == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, R.id.sx);
      if (sx == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws after all ten children were
      // found.
      return new FragmentAppListBinding((CoordinatorLayout) rootView, btnTmp, classicsFooter,
          nextPageError, previousPageError, routeTipContent, routeTipTitle, rv, srl, switchRoute, sx);
    }
    // Reached only by a break, so id names the lookup that failed, shown in the message as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
