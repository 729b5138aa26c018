/*
 * Bundles many small deferred actions behind one Runnable. Each instance carries an integer tag
 * that picks the action, plus a target and a payload whose types that tag dictates. run() casts
 * both and performs the action once. The actions are UI updates (font, bitmaps, video player,
 * recycler view, banner, expand control), starting HTTP requests whose results go to a
 * SniffCallback, relaying player events onto a handler, and folding playback updates into a
 * MediaPeriodQueue. Any tag with no case, such as 2, 24 or 25, falls through to delivering a
 * PendingMessage. A tag paired with arguments of the wrong type fails with ClassCastException only
 * when run.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.media.OutlinedHelpers;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.core.state.MergedEvents;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.music.fragment.IndexedItemClickListener;
import com.app.music.notification.DownloadCallback;
import com.app.music.notification.ContentTypeCallback;
import com.app.zhust36ad1zy.AtlasCallback;
import com.app.zhust36ad1zy.BuyerWelfareActivity;
import com.app.zhust36ad1zy.BuyerWelfareCallback;
import com.app.zhust36ad1zy.GameSearchActivity;
import com.app.zhust36ad1zy.RandomBeautiesActivity;
import com.app.zhust36ad1zy.ShortVideoActivity;
import com.app.zhust36ad1zy.ShortVideoHost;
import com.app.zhust36ad1zy.VideoSniffHost;
import com.app.zhust36ad1zy.ListenerEntry;
import com.app.zhust36ad1zy.SniffCallback;
import com.app.zhust36ad1zy.adapter.GameAdapter;
import com.app.zhust36ad1zy.adapter.ShortVideoAdapter;
import com.app.zhust36ad1zy.adapter.VideoSniffAdapter;
import com.app.zhust36ad1zy.base.BaseAdapter;
import com.app.zhust36ad1zy.databinding.ActivityBuyerWeifareBinding;
import com.app.zhust36ad1zy.databinding.ActivityRandomBeautiesBinding;
import com.app.zhust36ad1zy.databinding.FragmentMovieBinding;
import com.app.zhust36ad1zy.databinding.ItemShortVideoBinding;
import com.app.zhust36ad1zy.databinding.ItemVideoSniffBinding;
import com.app.zhust36ad1zy.fragment.GameFragment;
import com.app.zhust36ad1zy.fragment.GameLoadCallback;
import com.app.zhust36ad1zy.fragment.GameLoadMoreCallback;
import com.app.zhust36ad1zy.fragment.SniffWebCallback;
import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.TextLoadCallback;
import com.zhpan.bannerview.BannerViewPager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import timeline.Timeline;
import timeline.UnsetTimeline;

import audio.EventSource;

import bundle.PlayerHandler;
import bundle.PlayerMessage;
import bundle.PlayerTask;

import sink.HttpGetBuilder;

import events.PositionTracker;

import tasks.Task;

import player.AppConfig;
import player.MediaPeriodState;
import player.MediaPeriodQueue;
import player.PendingMessage;
import player.PeriodHolder;
import player.PlayerException;
import player.Slot;
import player.TimeOffset;
import player.UpdateInfo;

import source.UriLoader;

import util.AppLog;

public final class MergedRunnables implements Runnable {
    /**
     * Selects the branch in run(); a value with no matching case reaches the default branch.
     */
    public final int tag;
    /**
     * The object acted on; its required type depends on tag, for example a View for tag 17 or a
     * MediaPeriodQueue for tag 28, and the default branch ignores it.
     */
    public final Object target;
    /**
     * The argument for the action; for the default branch it must be a PendingMessage.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them against the tag, so mismatches surface only
     * when run() casts them.
     */
    public MergedRunnables(int tag, Object target, Object payload) {
        this.tag = tag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only tag 28 reads these two locals; the start value is Long.MIN_VALUE + 1, and it is
        // also what tag 28 passes when there is no discontinuity.
        boolean positionDiscontinuity = true;
        long discontinuityStartPositionUs = -9223372036854775807L;

        switch (tag) {
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;

            case 3: {
                AtlasCallback callback = (AtlasCallback) target;
                String url = (String) payload;
                OutlinedHelpers.get(AppUtils.fixUrl("http" + url.replace("\\", "")), null, null)
                        .enqueue(new SniffCallback(callback, url, 0));
                return;
            }

            case 4: {
                AtlasCallback callback = (AtlasCallback) target;
                String url = (String) payload;
                OutlinedHelpers.get(AppUtils.fixUrl("http" + url.replace("\\", "")), null, null)
                        .enqueue(new SniffCallback(callback, url, 1));
                return;
            }

            // The cast chain needs a ListenerEntry whose callback is a BuyerWelfareCallback, whose
            // activity is a BuyerWelfareActivity; the bitmap ends up on that activity's img view.
            case 5:
                ((ActivityBuyerWeifareBinding)
                        ((BuyerWelfareActivity)
                                ((BuyerWelfareCallback) ((ListenerEntry) target).callback)
                                        .activity)
                                .binding).img.setImageBitmap((Bitmap) payload);
                return;

            case 6:
                GameSearchActivity.onSearchResult((GameSearchActivity) target, (String) payload);
                return;

            // The loading indicator is dismissed and the URL recorded before the player is
            // touched; release() precedes setUrl and start, so the new URL is set on a released
            // player and then started.
            case 7: {
                RandomBeautiesActivity activity = (RandomBeautiesActivity) ((DownloadCallback) target).target;
                RandomBeautiesActivity.dismissLoading(activity);
                String url = (String) payload;
                RandomBeautiesActivity.setCurrentUrl(activity, url);
                ((ActivityRandomBeautiesBinding) activity.binding).videoview.release();
                ((ActivityRandomBeautiesBinding) activity.binding).videoview.setUrl(url);
                ((ActivityRandomBeautiesBinding) activity.binding).videoview.start();
                return;
            }

            case 8:
                ShortVideoActivity.dispatchInvokeDownloadVideo((ShortVideoActivity) target, (String) payload);
                return;

            case 9:
                // Reaches the activity through the SniffCallback's target, which must be a
                // ContentTypeCallback whose owner is a ShortVideoActivity.
                ShortVideoActivity.dispatchSetupVideoPlayer(
                        (ShortVideoActivity) ((ContentTypeCallback) ((SniffCallback) target).target).owner,
                        (String) payload);
                return;

            case 10: {
                ShortVideoHost host = (ShortVideoHost) target;
                String url = (String) payload;
                OutlinedHelpers.get(AppUtils.fixUrl("http" + url.replace("\\", "")), null, null)
                        .enqueue(new SniffCallback(host, url, 3));
                return;
            }

            case 11: {
                VideoSniffHost host = (VideoSniffHost) target;
                String url = (String) payload;
                OutlinedHelpers.get(AppUtils.fixUrl("http" + url.replace("\\", "")), null, null)
                        .enqueue(new SniffCallback(host, url, 4));
                return;
            }

            case 12:
                ShortVideoAdapter.showThumbnail((ItemShortVideoBinding) target, (Bitmap) payload);
                return;

            case 13:
                VideoSniffAdapter.showThumbnail((ItemVideoSniffBinding) target, (Bitmap) payload);
                return;

            // Builds a fresh GameAdapter over the fragment's whole game list, replacing any
            // adapter already on the RecyclerView. Clicks go to a MergedListeners with tag 11
            // holding this callback.
            case 14: {
                GameLoadCallback loadCallback = (GameLoadCallback) target;
                BaseAdapter adapter = new GameAdapter(GameFragment.getGames(loadCallback.fragment));
                adapter.setOnItemClickListener(
                        new androidx.constraintlayout.core.state.MergedListeners(11, loadCallback));
                FragmentMovieBinding binding = (FragmentMovieBinding) payload;
                // The transition starts before the layout manager and adapter are swapped, so
                // AutoTransition animates that change; items are laid out in a vertical staggered
                // grid of 3 columns.
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(
                        new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                );
                binding.rv.setAdapter(adapter);
                return;
            }

            case 15: {
                GameLoadMoreCallback listener = (GameLoadMoreCallback) target;
                RecyclerView.Adapter adapter = ((FragmentMovieBinding) payload).rv.getAdapter();
                // Throws NullPointerException if no adapter has been set on the RecyclerView yet,
                // for instance if tag 14 has not run.
                Objects.requireNonNull(adapter);
                // The start index assumes getGames already includes the new page: with 45 games in
                // total and a 15-game page, the range starts at 30 and covers 15 items, positions
                // 30 to 44.
                GameFragment fragment = listener.fragment;
                // The newly loaded page's rows were appended: announce them as inserted
                adapter.notifyItemRangeInserted(GameFragment.getGames(fragment).size()
                        - GameFragment.getPageGames(fragment).size(), GameFragment.getPageGames(fragment).size());
                return;
            }

            // Unlike tags 3, 4, 10 and 11, the URL is used as given, with no backslash stripping
            // or fixUrl, and the mode is 6.
            case 16: {
                SniffWebCallback session = (SniffWebCallback) target;
                String url = (String) payload;
                new HttpGetBuilder(url, null, null).build()
                        .enqueue(new SniffCallback(session, url, 6));
                return;
            }

            case 17: {
                View view = (View) target;
                View expandView = view.findViewById(com.app.zhust36ad1zy.R.id.expand);
                // Acts only when the view has its expand child and a non-zero width, since the
                // template is measured at exactly that width; a view not yet laid out is left
                // unchanged.
                if (expandView != null && view.getWidth() > 0) {
                    Context context = (Context) payload;
                    // Starts from the display height and narrows it to the window's visible frame
                    // when the context is an Activity and that frame has a positive height.
                    int availableScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
                    if (context instanceof Activity) {
                        Rect visibleFrame = new Rect();
                        ((Activity) context).getWindow().getDecorView()
                                .getWindowVisibleDisplayFrame(visibleFrame);
                        if (visibleFrame.height() > 0) {
                            availableScreenHeight = visibleFrame.height();
                        }
                    }

                    // Inflated without a parent purely for measuring; measured at the view's width
                    // with unbounded height, its measured height is its full natural height.
                    View measuredTemplate
                            = LayoutInflater.from(context).inflate(
                                    com.app.zhust36ad1zy.R.layout.notification_template_part_time, null, false
                            );
                    measuredTemplate.measure(
                            View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );
                    // 32 dp converted to pixels as a margin. At density 2.0 this is 64 px, so a
                    // 1900 px template on a 1920 px frame hides the control (1964 > 1920).
                    int tolerancePx
                            = Math.round(
                                    context.getResources().getDisplayMetrics().density * 32.0f
                            );
                    // Hide the expand control when the measured template does not fit on screen
                    expandView.setVisibility(measuredTemplate.getMeasuredHeight() + tolerancePx
                            > availableScreenHeight ? View.GONE : View.VISIBLE);
                    // Requests a new layout so the visibility change is taken into account.
                    view.requestLayout();
                }
                return;
            }

            case 18: {
                // Here target is the String and payload the callback, the reverse of most tags;
                // requestText's return value goes to onLoaded on the same thread that runs this
                // runnable.
                String text = AppUtils.requestText((String) target);
                ((TextLoadCallback) payload).onLoaded(text);
                return;
            }

            case 19:
                ((BannerViewPager) target).refreshData((List) payload);
                return;

            // Tags 20, 22 and 23 share one shape: obtain a message from the player's handler, then
            // send it with an event code (1012, 1019, 1030) and a task built around that same
            // message. The message must be obtained first because the task needs it.
            case 20: {
                EventSource source = (EventSource) target;
                PlayerHandler handler = source.listener.player.playerHandler;
                PlayerMessage message = handler.obtainMessage();
                handler.sendEvent(message, 1012, new PlayerTask(message, (String) payload, 1));
                return;
            }

            case 21: {
                EventSource source = (EventSource) target;
                MediaPeriodQueue player = source.listener.player;
                // The Task payload is wrapped with tag 23 and sent to the player's listeners under
                // event 25, not through the handler.
                IndexedItemClickListener event = new IndexedItemClickListener(23, (Task) payload);
                player.listeners.sendEvent(25, event);
                return;
            }

            case 22: {
                EventSource source = (EventSource) target;
                PlayerHandler handler = source.listener.player.playerHandler;
                PlayerMessage message = handler.obtainMessage();
                handler.sendEvent(message, 1019, new PlayerTask(message, (String) payload, 3));
                return;
            }

            case 23: {
                EventSource source = (EventSource) target;
                PlayerHandler handler = source.listener.player.playerHandler;
                PlayerMessage message = handler.obtainMessage();
                handler.sendEvent(message, 1030, new MergedEvents(message, (Exception) payload, 25));
                return;
            }

            case 26: {
                UriLoader loader = (UriLoader) target;
                // The flag is cleared before load is called with the Uri, so load runs with the
                // loader marked as not loading.
                loader.loading = false;
                loader.load((Uri) payload);
                return;
            }

            case 27: {
                PositionTracker tracker = (PositionTracker) target;
                Timeline timeline = (Timeline) payload;

                // With no clock the received timeline is kept. With a clock an UnsetTimeline is
                // stored instead, while the duration and seekability below are still read from the
                // received timeline.
                if (tracker.clock == null) {
                    tracker.timeline = timeline;
                } else {
                    tracker.timeline
                            = new UnsetTimeline(-9223372036854775807L);
                }
                tracker.durationUs = timeline.getDurationUs();
                // Live only if the duration was not already known and the timeline reports
                // Long.MIN_VALUE + 1 as its duration; live gives state 7, otherwise state 1.
                boolean live = !tracker.durationKnown && timeline.getDurationUs() == -9223372036854775807L;
                tracker.live = live;
                tracker.state = live ? 7 : 1;
                long durationUs = tracker.durationUs;
                boolean seekable = timeline.isSeekable();
                boolean waiting = tracker.live;
                tracker.listener.update(durationUs, seekable, waiting);
                // Further updates are scheduled only while the tracker has not been released.
                if (!tracker.released) {
                    tracker.scheduleUpdate();
                }
                return;
            }

            case 28: {
                MediaPeriodQueue mediaPeriodQueue
                        = (MediaPeriodQueue) target;
                UpdateInfo updateInfo
                        = (UpdateInfo) payload;
                // pendingAcks counts outstanding operations. The two reasons are recorded at once, but
                // the update below is applied only when the count reaches zero.
                mediaPeriodQueue.pendingAcks -= updateInfo.acks;
                if (updateInfo.hasDiscontinuity) {
                    mediaPeriodQueue.pendingDiscontinuityReason = updateInfo.discontinuityReason;
                    mediaPeriodQueue.pendingDiscontinuity = true;
                }
                if (updateInfo.hasPlayWhenReadyReason) {
                    mediaPeriodQueue.pendingPlayWhenReadyReason = updateInfo.playWhenReadyReason;
                }
                // Example: with pendingAcks at 3, an update with acks 2 leaves 1, so the reasons
                // are stored but nothing is applied; a later update with acks 1 reaches 0 and is
                // applied using the stored reasons.
                if (mediaPeriodQueue.pendingAcks == 0) {
                    MediaPeriodState newState = updateInfo.periodInfo.state;
                    // Going from a non-empty playing state to an empty one resets the pending
                    // index to -1 and the offset to 0.
                    if (!mediaPeriodQueue.playingPeriod.state.isEmpty()
                            && newState.isEmpty()) {
                        mediaPeriodQueue.pendingIndex = -1;
                        mediaPeriodQueue.pendingOffsetUs = 0L;
                    }
                    if (!newState.isEmpty()) {
                        // A non-empty state is cast to AppConfig and its items are copied into the
                        // slots by position; checkState is given the requirement that item and
                        // slot counts match before the loop.
                        List<?> emitted = Arrays.asList(((AppConfig) newState).items);
                        AppLog
                                .checkState(
                                        emitted.size() == mediaPeriodQueue.slots.size()
                                );
                        for (int i = 0; i < emitted.size(); i++) {
                            ((Slot) mediaPeriodQueue.slots.get(i)).state = (MediaPeriodState) emitted.get(i);
                        }
                    }
                    if (mediaPeriodQueue.pendingDiscontinuity) {
                        // An update back to the playing period at its current position is not
                        // treated as reaching a new position.
                        if (updateInfo.periodInfo.id.equals(mediaPeriodQueue.playingPeriod.id)
                                && updateInfo.periodInfo.startPositionUs == mediaPeriodQueue.playingPeriod.positionUs) {
                            positionDiscontinuity = false;
                        }
                        // Reached either when there is a pending discontinuity that does not
                        // return to the same period and position, or left false by the check
                        // above.
                        if (positionDiscontinuity) {
                            // For a non-empty state and a non-ad period, the start is shifted into
                            // the window. The queue's own timeOffset is passed to getPeriod and
                            // its positionInWindowUs is read right after; for example, a start of
                            // 5,000,000 with an offset of 2,000,000 gives 7,000,000. Ad periods
                            // and empty states use the raw start.
                            if (!newState.isEmpty() && !updateInfo.periodInfo.id.isAd()) {
                                PeriodHolder periodHolder = updateInfo.periodInfo;
                                long periodStartPositionUs = periodHolder.startPositionUs;
                                Object periodUid = periodHolder.id.uid;
                                TimeOffset timeOffset = mediaPeriodQueue.timeOffset;
                                newState.getPeriod(periodUid, timeOffset);
                                discontinuityStartPositionUs = periodStartPositionUs + timeOffset.positionInWindowUs;
                            } else {
                                discontinuityStartPositionUs = updateInfo.periodInfo.startPositionUs;
                            }
                        }
                    } else {
                        // No pending discontinuity: none is reported, and the start position is
                        // Long.MIN_VALUE + 1.
                        discontinuityStartPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // Cleared before applyUpdate so a later update needs a fresh discontinuity request to
                    // set it again.
                    mediaPeriodQueue.pendingDiscontinuity = false;
                    // The two stored reasons are not reset here, so a later update that does not
                    // set them passes the last stored values again.
                    mediaPeriodQueue.applyUpdate(
                            updateInfo.periodInfo, 1,
                            mediaPeriodQueue.pendingPlayWhenReadyReason, false,
                            positionDiscontinuity, mediaPeriodQueue.pendingDiscontinuityReason, discontinuityStartPositionUs, -1);
                }
                return;
            }

            default: {
                // Delivers a PendingMessage to its own target; markDone(true) runs in finally, so
                // the message is marked done even when deliver throws.
                PendingMessage pendingMessage
                        = (PendingMessage) payload;
                try {
                    synchronized (pendingMessage) {}
                    try {
                        pendingMessage.target.deliver(
                                pendingMessage.message, pendingMessage.type);
                    } finally {
                        pendingMessage.markDone(true);
                    }
                    return;
                } catch (PlayerException e) {
                    AppLog.logError(
                            "ExoPlayerImplInternal",
                            "Unexpected error delivering message on external thread.", e
                    );
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
