package com.app.zhust36ad1zy;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.zhust36ad1zy.databinding.ItemMusicNetEaseListBinding;
import com.app.zhust36ad1zy.databinding.ItemMusicQqListBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A song row's cover load (mode 1 a NetEase row, 2 a QQ row): a loaded cover shows in place of the
 * rank number, a failed one leaves the number.
 */
public final class GlideTargetListener implements RequestListener<Drawable> {
    /**
     * Any mode other than 1 is treated as a QQ row.
     */
    public final int mode;
    public final ViewBinding binding;

    public GlideTargetListener(int mode, ViewBinding binding) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        show(false);
        // Returning false lets Glide go on with its own failure handling on the target; this
        // listener only swaps visibility.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        show(true);
        // False lets Glide still set the drawable on the target itself.
        return false;
    }

    private void show(boolean cover) {
        // binding must be of the type mode names (1 NetEase, else QQ), or the cast throws
        // ClassCastException.
        View icon = mode == 1 ? ((ItemMusicNetEaseListBinding) binding).icon : ((ItemMusicQqListBinding) binding).icon;
        View text = mode == 1 ? ((ItemMusicNetEaseListBinding) binding).text : ((ItemMusicQqListBinding) binding).text;
        // Cover and rank number are exclusive: one is VISIBLE, the other GONE.
        icon.setVisibility(cover ? View.VISIBLE : View.GONE);
        text.setVisibility(cover ? View.GONE : View.VISIBLE);
    }
}
