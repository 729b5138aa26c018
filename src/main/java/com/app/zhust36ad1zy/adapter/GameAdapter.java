/*
 * Binds each map in the list to one item layout, loading its "img" value as a picture and showing
 * its "name" value as text.
 */
package com.app.zhust36ad1zy.adapter;

import android.support.v4.media.OutlinedHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ItemZbhzOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {

  public GameAdapter(ArrayList<HashMap<String, Object>> data) {
    super(data);
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
    return ItemZbhzOneBinding.class;
  }

  @Override
  public int getItemViewType(int position, HashMap<String, Object> item) {
    return 0;
  }

  @Override
  public void onBindView(ViewBinding v, HashMap<String, Object> item, int p, int viewType, ArrayList<HashMap<String, Object>> data) {
   
      ItemZbhzOneBinding binding = (ItemZbhzOneBinding) v;
      // The position view in this layout is hidden on every row.
      binding.position.setVisibility(View.GONE);
      
	// Integer.MIN_VALUE for both sides is Glide's original-size value, so the image loads unscaled
	// at immediate priority; the casts restore the RequestBuilder type around the helper calls.
	OutlinedHelpers.withImageOptions((RequestBuilder) ((RequestBuilder) ((RequestBuilder) OutlinedHelpers.loadValue(item,"img",Glide.with(context)))
			 .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(binding.image);
	OutlinedHelpers.showValue(item,"name",binding.text);
      
    
  }
}
