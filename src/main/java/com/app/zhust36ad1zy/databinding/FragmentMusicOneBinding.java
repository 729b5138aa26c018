package com.app.zhust36ad1zy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.R;

/**
 * Binds the fragment_music_one layout (the music search page: search box, button, result list). Every view must exist, or bind throws.
 */
public final class FragmentMusicOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText searchText;
  @NonNull
  public final Button search;
  @NonNull
  public final RecyclerView rv;

  /**
   * Private: instances are built only through bind.
   */
  private FragmentMusicOneBinding(@NonNull LinearLayout rootView, @NonNull EditText searchText, @NonNull Button search, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.search = search;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOneBinding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout before any lookup. The lookups then run in order:
    // searchText, search, rv.
    return new FragmentMusicOneBinding((LinearLayout) rootView, ItemDownBinding.find(rootView, R.id.searchText), ItemDownBinding.find(rootView, R.id.search), ItemDownBinding.find(rootView, R.id.rv));
  }
}
