/*
 * Plays two roles through shared untyped fields. As an ItemChosenCallback it opens a URL: in
 * BrowserActivity, with title and URL extras, when mode is "内置", and otherwise through an
 * ACTION_VIEW intent. As a ListenerEvent it forwards a load error to a PlaybackEventListener. For
 * that role the second constructor fills the fields with the event time, media info and exception,
 * and it drops the load details and the canceled flag.
 */
package com.app.zhust36ad1zy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.zhust36ad1zy.BrowserActivity;

import java.io.IOException;
import java.io.Serializable;

import analytics.PlaybackEventListener;
import analytics.PlaybackEventTime;
import listeners.ListenerEvent;
import loading.LoadEventDetails;
import source.LoadedMediaInfo;

public final class LinkOpener implements ItemChosenCallback, ListenerEvent {

    public final Object title;
    public final Object context;
    public final Serializable mode;

    public LinkOpener(Context context, String title, String mode) {
        this.context = context;
        this.title = title;
        this.mode = mode;
    }

    public LinkOpener(PlaybackEventTime eventTime, LoadEventDetails loadEventDetails,
                      LoadedMediaInfo mediaInfo, IOException e, boolean canceled) {
        this.context = eventTime;
        this.title = mediaInfo;
        this.mode = e;
    }

    @Override
    public final void onChosen(String url) {
        Context context = (Context) this.context;
        if ("内置".equals((String) mode)) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("标题", (String) title);
            intent.putExtra("网址", url);
            context.startActivity(intent);
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // If no app can open the URL, startActivity throws; the error is printed and the
                // choice is ignored.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void invoke(Object o) {((PlaybackEventListener)o).onLoadError((
            PlaybackEventTime) context, (LoadedMediaInfo) title, (IOException)mode);}
}
