/*
 * Serves two callbacks with one pair of fields. As a player listener invocation it reports a media
 * item transition with owner and index; as a click listener it treats owner as a
 * SearchAppItemHandler and opens either a folder screen or an app details screen for the clicked
 * search row, using the row's map fields as intent extras.
 */
package com.app.zhust36ad1zy;

import android.content.Intent;
import android.view.View;

import com.app.zhust36ad1zy.base.OnItemClickListener;

import java.util.HashMap;

public final class SearchResultItemClickListener implements OnItemClickListener, util.ListenerInvocation {
    /**
     * Typed per use: a MediaEntry for invoke and a SearchAppItemHandler for onItemClick.
     */
    public final Object owner;
    public final int index;

    public SearchResultItemClickListener(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        ((media.PlayerStateListener) listener).onMediaItemTransition((media.MediaEntry) this.owner, this.index);
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        HashMap hashMap = (HashMap) item;
        SearchAppItemHandler handler = (SearchAppItemHandler) this.owner;
        // A row whose time text contains a fixed marker string is treated as a folder; any other
        // row opens the details screen.
        boolean isFolder = String.valueOf(hashMap.get("time")).contains("\u6587\u4ef6\u5939");
        int index = this.index;
        SearchAppHolder holder = handler.holder;
        if (isFolder) {
            Intent intent = new Intent(((SearchAppActivity) holder.activity).context, LanzouFolderActivity.class);
            SearchAppActivity searchAppActivity = (SearchAppActivity) holder.activity;
            // The link keeps the base URL's text from "http" up to ".com/", then appends the
            // clicked row's id.
            intent.putExtra("url", "http"
                    + com.app.zhust36ad1zy.utils.StringUtils.substringBetween(SearchAppActivity.getBaseUrl(searchAppActivity),
                    "http", ".com/") + ".com/" + hashMap.get("id"));
            // Both branches pass the listener's stored index as position, not the position of the
            // click.
            intent.putExtra("position", index);
            searchAppActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(((SearchAppActivity) holder.activity).context, AppDetailsActivity.class);
            // Drops every ".apk" occurrence from the full name; a missing map value becomes the
            // text "null" through String.valueOf.
            intent.putExtra("title", String.valueOf(hashMap.get("name_all")).replace(".apk", ""));
            intent.putExtra("size", String.valueOf(hashMap.get("size")));
            intent.putExtra("time", String.valueOf(hashMap.get("time")));
            // The icon field is appended to a fixed image host prefix.
            intent.putExtra("image", "https://image.woozooo.com/image/ico/" + hashMap.get("ico"));
            SearchAppActivity searchAppActivity = (SearchAppActivity) holder.activity;
            // Unlike the folder branch, the id here is read from the activity's result list at the
            // clicked position, so that list must line up with the adapter's rows.
            intent.putExtra("url", "http"
                    + com.app.zhust36ad1zy.utils.StringUtils.substringBetween(SearchAppActivity.getBaseUrl(searchAppActivity),
                    "http", ".com/") + ".com/" + ((HashMap) SearchAppActivity.getResultList(searchAppActivity).get(position)).get("id"));
            intent.putExtra("position", index);
            searchAppActivity.startActivity(intent);
        }
    }
}
