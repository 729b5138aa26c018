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
import androidx.viewpager2.widget.ViewPager2;

import com.app.zhust36ad1zy.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the fragment_two layout (the cloud-disk tab).
 */
public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialCardView cardOne;
  @NonNull
  public final MaterialCardView cardTwo;
  @NonNull
  public final MaterialCardView feedbackCard;
  @NonNull
  public final MaterialCardView iconCard;
  @NonNull
  public final MaterialCardView iconSearch;
  @NonNull
  public final MaterialCardView refreshCard;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView title;
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private: instances come only from bind, after all ten views were found.
   */
  private FragmentTwoBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo, @NonNull MaterialCardView feedbackCard, @NonNull MaterialCardView iconCard, @NonNull MaterialCardView iconSearch, @NonNull MaterialCardView refreshCard, @NonNull TextView subtitle, @NonNull TabLayout tabs, @NonNull TextView title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.feedbackCard = feedbackCard;
    this.iconCard = iconCard;
    this.iconSearch = iconSearch;
    this.refreshCard = refreshCard;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // The ten views are checked in the order below, and id follows each lookup. Only the first
    // missing view is named, so further missing views show up one at a time as each is restored.
    int id;
    missingId: {
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }
      id = R.id.cardTwo;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      id = R.id.feedbackCard;
      MaterialCardView feedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCard == null) {
        break missingId;
      }
      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }
      id = R.id.iconSearch;
      MaterialCardView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }
      id = R.id.refreshCard;
      MaterialCardView refreshCard = ViewBindings.findChildViewById(rootView, id);
      if (refreshCard == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // The arguments must follow the constructor order. Six of them are MaterialCardViews and two
      // are TextViews (subtitle, title), so swapping two of the same type still compiles but binds
      // the wrong view. The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentTwoBinding((LinearLayout) rootView, cardOne, cardTwo, feedbackCard, iconCard, iconSearch, refreshCard, subtitle, tabs, title, viewpager);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
