/*
 * One dispatcher class serves many callback interfaces. Each instance carries an integer kind and
 * two untyped payloads, and every interface method switches on kind to choose the handler and to
 * cast target and extra to the types that handler needs. Click, list, bottom-sheet and search
 * callbacks go to static handlers on activities and fragments, playback callbacks go to a
 * PlaybackEventListener, and createItems builds track-entry lists for selection. Whoever creates
 * an instance must pair each kind with payloads of the right runtime types, because a mismatch
 * only shows up as a ClassCastException when the callback fires.
 */
package com.app.zhust36ad1zy;

import android.graphics.Point;
import android.view.View;

import com.app.music.activity.MusicActivity;
import com.app.music.adapter.MovieButtonAdapter;
import com.app.music.fragment.MusicListFragment;
import com.app.music2.activity.Music2Activity;
import com.app.music2.fragment.Music2ListFragment;
import com.app.zhust36ad1zy.adapter.CollapsibleJsonAppListAdapter;
import com.app.zhust36ad1zy.adapter.SwitchListAdapter;
import com.app.zhust36ad1zy.base.OnItemClickListener;
import com.app.zhust36ad1zy.databinding.FragmentPlaylistAllBinding;
import com.app.zhust36ad1zy.databinding.FragmentWallBinding;
import com.app.zhust36ad1zy.fragment.HcWallFragment;
import com.app.zhust36ad1zy.fragment.JsonAppListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import selection.VideoTrackEntry;

public final class ItemClickListener implements OnItemClickListener, listeners.CallbackListener,
        results.ListResultListener, query.QueryListener, util.ListenerInvocation,
        util.ListenerBatchInvocation, selection.TrackEntryFactory {
    /**
     * Selects the branch each callback method takes; a value a method does not list falls to that
     * method's final branch, so the same value can lead to different handlers in different
     * methods.
     */
    public final int kind;
    /**
     * Primary payload, usually the activity, fragment, event time or parameters a handler receives
     * first; its runtime type must match what the kind's branch casts it to.
     */
    public final Object target;
    /**
     * Secondary payload such as an adapter, binding, dialog, string or per-renderer table, cast
     * per kind just like target.
     */
    public final Object extra;

    public ItemClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Playback-only constructor: it fixes kind at 16, so invoke routes to onFirstFrameRendered
     * with the event time and the rendered output.
     */
    public ItemClickListener(analytics.PlaybackEventTime eventTime, Object output, long renderTime) {
        this.kind = 16;
        this.target = eventTime;
        this.extra = output;
    }

    private final void applyList(ArrayList list, boolean flag) {
    }

    private final void applyListWithFlag(ArrayList list, boolean flag) {
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 10 to 12 and 14 to 17 each have their own callback; any other kind, such as 13, falls through
        // to onCuesUpdated, with extra cast to CueList.
        int kind = this.kind;
        // Every branch below assumes the listener is a PlaybackEventListener, so the cast throws
        // for any other listener type.
        analytics.PlaybackEventListener eventListener = (analytics.PlaybackEventListener) listener;
        switch (kind) {
            case 16: {
                eventListener.onFirstFrameRendered((analytics.PlaybackEventTime) this.target, this.extra);
                return;
            }
            case 15: {
                analytics.PlaybackEventTime eventTime = (analytics.PlaybackEventTime) this.target;
                video.VideoDimensions videoDimensions = (video.VideoDimensions) this.extra;
                eventListener.onVideoSizeUpdated(eventTime, videoDimensions);
                int width = videoDimensions.width;
                return;
            }
            case 14: {
                eventListener.onDecoderStatsUpdated((analytics.PlaybackEventTime) this.target, (decoder.DecoderStats) this.extra);
                return;
            }
            case 12: {
                eventListener.onTracksUpdated((analytics.PlaybackEventTime) this.target, (media.TrackSet) this.extra);
                return;
            }
            case 11: {
                eventListener.onMetadataChanged((analytics.PlaybackEventTime) this.target, (media.MetadataInfo) this.extra);
                return;
            }
            case 17: {
                eventListener.onVideoDisabled((analytics.PlaybackEventTime) this.target, (listeners.ActivityClickListener) this.extra);
                return;
            }
            case 10: {
                eventListener.onParametersChanged((analytics.PlaybackEventTime) this.target, (media.PlaybackParams) this.extra);
                return;
            }
        }
        eventListener.onCuesUpdated((analytics.PlaybackEventTime) this.target, (text.CueList) this.extra);
    }

    @Override
    public void deliverTo(config.ConfigurableCallback configurableCallback) {
        switch (this.kind) {
            case 6: {
                MusicListFragment.handleListResult((MusicListFragment) this.target, (String) this.extra, configurableCallback);
                return;
            }
        }
        Music2ListFragment.handleListResult((Music2ListFragment) this.target, (String) this.extra, configurableCallback);
    }

    @Override
    public void onIterationFinished(Object listener, util.EventFlags eventFlags) {
        analytics.PlaybackEventListener eventListener = (analytics.PlaybackEventListener) listener;
        events.PlaybackEvents playbackEvents = new events.PlaybackEvents(eventFlags,
                ((analytics.PlaybackEventCollector) this.target).eventTimes);
        eventListener.onEventsReported((media.PlayerInstance) this.extra, playbackEvents);
    }

    @Override
    public void onListChanged(ArrayList list, boolean flag) {
        switch (this.kind) {
            default: {
                return;
            }
        }
    }

    @Override
    public void onBottomSheetShown(ArrayList list, boolean flag) {
        switch (this.kind) {
            case 9: {
                Music2Activity.handleSheetResult((Music2Activity) this.target, (BottomSheetDialog) this.extra, list, flag);
                return;
            }
        }
        MusicActivity.handleSheetResult((MusicActivity) this.target, (BottomSheetDialog) this.extra, list, flag);
    }

    @Override
    public collect.FrozenList createItems(int rendererIndex, source.StreamGroup streamGroup, int[] supports) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 18: {
                // For video, extra is a table indexed by renderer, and only this renderer's
                // adaptation support is used.
                int adaptationSupport = ((int[]) extra)[rendererIndex];
                selection.SelectionParameters parameters = (selection.SelectionParameters) target;
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxPixels;
                // The limit applies only when both viewport sides are bounded; otherwise maxPixels
                // stays Integer.MAX_VALUE and every entry counts as within the limit.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // Looks for the smallest format that still nearly fills the viewport, skipping
                    // formats without a positive width and height.
                    for (int index = 0; index < streamGroup.length; index++) {
                        media.StreamFormat format = streamGroup.formats[index];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // Swap the viewport sides when the orientation may change and differs from the format's
                                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division: the
                                // format is fitted into the viewport at its own ratio, touching
                                // the full width when it is relatively wider and the full height
                                // otherwise, with the other side rounded up.
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(maxWidth, util.MathUtil.divideRoundingUp(scaledHeight, width));
                                } else {
                                    point = new Point(util.MathUtil.divideRoundingUp(scaledWidth, height), maxHeight);
                                }
                                int formatWidth = format.width;
                                int pixels = formatWidth * height;
                                // A format qualifies when both sides reach at least 98% of the
                                // fitted size, truncated. Example: viewport 1920x1080 and format
                                // 1920x1080 fit to (1920, 1080), thresholds 1881 and 1058, so it
                                // qualifies with 2073600 pixels; a 1280x720 format also fits to
                                // (1920, 1080), but 1280 < 1881, so it does not.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                collect.FrozenListIterator emptyIterator = collect.FrozenLists.EMPTY_ITERATOR;
                collect.CollectChecks.checkNonNegative(4, "initialCapacity");
                // Entries are gathered in a plain array that starts at capacity 4 and is grown
                // through expandedCapacity whenever it is full, then wrapped as a frozen list of
                // exactly size items.
                Object[] objects = new Object[4];
                int index = 0;
                int size = 0;
                while (index < streamGroup.length) {
                    int pixelCount = streamGroup.formats[index].getPixelCount();
                    // With a limit set, a format whose pixel count is unknown (-1) or above the
                    // limit is marked as outside it.
                    boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    int support = supports[index];
                    VideoTrackEntry entry = new VideoTrackEntry(rendererIndex, streamGroup, index,
                            parameters, support, adaptationSupport, withinLimit);
                    int newSize = size + 1;
                    if (objects.length < newSize) {
                        objects = Arrays.copyOf(objects, collect.CapacityHelper.expandedCapacity(objects.length, newSize));
                    }
                    objects[size] = entry;
                    index++;
                    size = newSize;
                }
                // An empty stream group yields an empty list.
                return collect.FrozenLists.asFrozenList(size, objects);
            }
            default: {
                collect.FrozenListIterator emptyIterator = collect.FrozenLists.EMPTY_ITERATOR;
                collect.CollectChecks.checkNonNegative(4, "initialCapacity");
                Object[] objects = new Object[4];
                int index = 0;
                int size = 0;
                while (index < streamGroup.length) {
                    int support = supports[index];
                    // Every text entry shares the same selection parameters and the string held in
                    // extra.
                    selection.SelectionParameters parameters = (selection.SelectionParameters) target;
                    String string = (String) extra;
                    selection.TextTrackEntry entry = new selection.TextTrackEntry(rendererIndex,
                            streamGroup, index, parameters, support, string);
                    int newSize = size + 1;
                    if (objects.length < newSize) {
                        objects = Arrays.copyOf(objects, collect.CapacityHelper.expandedCapacity(objects.length, newSize));
                    }
                    objects[size] = entry;
                    index++;
                    size = newSize;
                }
                return collect.FrozenLists.asFrozenList(size, objects);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 0: {
                String[] strings = (String[]) this.extra;
                HashMap hashMap = (HashMap) item;
                BrowserActivity.onMenuItemClick((BrowserActivity) this.target, strings, view, hashMap, position);
                return;
            }
            case 1: {
                String[] strings = (String[]) this.extra;
                HashMap hashMap = (HashMap) item;
                DownActivity.onMenuItemClick((DownActivity) this.target, strings, view, hashMap, position);
                return;
            }
            case 2: {
                SwitchListAdapter adapter = (SwitchListAdapter) this.extra;
                HashMap hashMap = (HashMap) item;
                SearchActivity.onSwitchItemClick((SearchActivity) this.target, adapter, view, hashMap, position);
                return;
            }
            case 3: {
                HashMap hashMap = (HashMap) item;
                SearchSoftwarePackageActivity.onResultItemClick((SearchSoftwarePackageActivity) this.target,
                        (ArrayList) this.extra, view, hashMap, position);
                return;
            }
            case 5: {
                CollapsibleJsonAppListAdapter adapter = (CollapsibleJsonAppListAdapter) this.extra;
                HashMap hashMap = (HashMap) item;
                JsonAppListFragment.accessAppItemClick((JsonAppListFragment) this.target, adapter, view, hashMap, position);
                return;
            }
            // Any kind not listed above, including 4, is treated as a playlist tab click: it
            // highlights the button at position and moves the view pager to the same page, so the
            // button row and the page stay in step.
            default: {
                HashMap hashMap = (HashMap) item;
                com.app.music.fragment.PlaylistTabController controller = (com.app.music.fragment.PlaylistTabController) this.target;
                ((MovieButtonAdapter) this.extra).setSelection(position);
                ((FragmentPlaylistAllBinding) controller.fragment.binding).viewPager.setCurrentItem(position);
                return;
            }
        }
    }

    @Override
    public boolean onQueryChanged(String string) {
        return HcWallFragment.onWallSearch((HcWallFragment) this.target, (FragmentWallBinding) this.extra, string);
    }
}
