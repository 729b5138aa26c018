package com.app.zhust36ad1zy.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * A list adapter over one ArrayList (the caller's own instance): each row's binding class comes from
 * onCreateView and is inflated by reflection; a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    protected ArrayList<T> data;
    protected Context context;
    private OnItemClickListener listener;

    public BaseAdapter(ArrayList<T> data) {
        // A null list becomes an empty one owned here. Otherwise the caller's list is used
        // directly, so its changes show once the adapter is notified.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> data);

    public abstract int getItemViewType(int position, T item);

    @Override
    public int getItemViewType(int position) {
        // Delegates with the item so subclasses need not look it up.
        return getItemViewType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null until the first holder is created; subclasses read it in onBindView, which comes
        // later.
        context = parent.getContext();
        Class<? extends ViewBinding> cls = onCreateView(parent, viewType);
        try {
            // The generated three-argument inflate is called with attach false, because
            // RecyclerView adds the row itself.
            return new ViewHolder((ViewBinding) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, LayoutInflater.from(context), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + cls, e);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = data.get(position);
        // position and item are captured at bind time, so a row moved without rebinding reports
        // its old ones. A listener set later reaches rows only as they rebind.
        if (listener != null) {
            holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(v, position, item));
        }
        onBindView(holder.binding, item, position, getItemViewType(position), data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
