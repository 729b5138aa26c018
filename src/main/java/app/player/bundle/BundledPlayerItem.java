/*
 * A single class that serves many callback and factory roles, with behaviour chosen by the int
 * kind fixed at construction. invoke checks that the target has the expected listener type for
 * most kinds and reports a timeout PlayerException for the rest. fromBundle rebuilds DataRecord,
 * Playlist, MediaChunk, EventItem or TwoFragmentClickListener objects from a Bundle. Its keys are
 * field indices written in base 36, and it falls back to defaults or empty arrays when entries are
 * missing.
 */
package app.player.bundle;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.events.EventFilter;
import app.events.EventHolder;
import app.events.EventItem;
import app.events.TwoFragmentClickListener;
import com.google.common.collect.ImmutableList;
import collect.ImmutableLists;
import com.app.zhust36ad1zy.utils.AppUtils;
import data.DataRecord;
import errors.TimeoutException;
import info.MediaInfo;
import loading.LoadEventInfo;
import media.MediaChunk;
import media.Playlist;
import player.ActivityClickListener;
import player.Bundleable;
import player.ErrorListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import player.PlayerException;
import source.ActivityHandler;
import source.SourceInfo;
import util.AttachInfo;
import util.Invoker;
import util.Lifecycle;
import util.Lists;

// kind selects which behaviour invoke and fromBundle use
public final class BundledPlayerItem implements Invoker, Lifecycle, ActivityClickListener, MediaInfo, ActivityHandler, SourceInfo {

    /**
     * Every switch in the class branches on this value. Values with no matching case take the
     * default branch, so kind 1 makes invoke report an error, and kind 5 makes fromBundle build a
     * TwoFragmentClickListener.
     */
    public final int kind;

    public BundledPlayerItem(int kind) {
        this.kind = kind;
    }

    /**
     * Stores neither argument and always sets kind 5.
     */
    public BundledPlayerItem(EventContext intent, long timeout) {
        this.kind = 5;
    }

    /**
     * Stores none of its arguments and always sets kind 12.
     */
    public BundledPlayerItem(EventContext intent, EventFilter handler, LoadEventInfo filter) {
        this.kind = 12;
    }

    /**
     * The int argument becomes kind. The intent and listener are not stored.
     */
    public BundledPlayerItem(EventContext intent, Object listener, int timeout) {
        this.kind = timeout;
    }

    /**
     * Sets kind to 9 whatever values the arguments hold.
     */
    public BundledPlayerItem(int kind, long a, EventContext b) {
        this.kind = 9;
    }

    /**
     * Sets kind to 11 whatever values the arguments hold.
     */
    public BundledPlayerItem(int kind, EventContext intent, boolean activity) {
        this.kind = 11;
    }

    /**
     * Keeps kind and does not store c.
     */
    public BundledPlayerItem(int kind, Object c) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object target) {
        // For kinds 0 and 2 through 12, the only effect is the cast plus getClass. A target of the
        // wrong type throws ClassCastException and a null target throws NullPointerException.
        switch (this.kind) {
            case 0: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 2: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 3: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 4: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 5: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 6: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 7: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 8: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 9: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 10: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 11: {
                ((DialogClickListener) target).getClass();
                break;
            }
            case 12: {
                ((DialogClickListener) target).getClass();
                break;
            }
            default: {
                // Any other kind, including 1 and negative values, builds a PlayerException from
                // 2, a TimeoutException cause and 1003, then passes it to the target. In that case
                // the target must be an ErrorListener.
                TimeoutException cause = new TimeoutException("Player release timed out.");
                ((ErrorListener) target).onPlayerError(new PlayerException(2, cause, 1003));
                break;
            }
        }
    }

    @Override
    public void onRelease() {}

    @Override
    public void onIterationFinished(Object target, AttachInfo info) {
        // Only the cast has an effect: a target of another type throws ClassCastException, while
        // null passes through.
        DialogClickListener listener = (DialogClickListener) target;
    }

    public void notifyHolder(Object source) {
        EventHolder holder = (EventHolder) source;
        holder.target.getClass(); // throws if target is null
    }

    @Override
    public void onStop() {}

    @Override
    public String toDisplayString(float durationUs) {
        // The switch has only a default branch, so every kind formats the same way. The int cast
        // truncates toward zero, so 12.9f is formatted as 12.
        switch (this.kind) {
            default: {
                return AppUtils.formatSeconds((int) durationUs);
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        int i = 0;
        // Each key is a field index written in base 36, so index 0 reads key "0" and index 3 reads
        // "3". The counter i, which starts at 0, serves only the chunk loop in kind 17.
        switch (this.kind) {
            case 16: {
                // Missing int keys fall back to -1, and a missing byte array arrives as null and
                // is passed on unchanged.
                int first = bundle.getInt(Integer.toString(0, 36), -1);
                int second = bundle.getInt(Integer.toString(1, 36), -1);
                int third = bundle.getInt(Integer.toString(2, 36), -1);
                byte[] data = bundle.getByteArray(Integer.toString(3, 36));
                return new DataRecord(first, data, second, third);
            }
            case 17: {
                ArrayList chunkBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
                MediaChunk[] chunks;
                // A missing list becomes an empty chunk array rather than null. Each entry is
                // rebuilt through MediaChunk.CREATOR, so an entry that is not a Bundle throws
                // ClassCastException.
                if (chunkBundles == null) {
                    chunks = new MediaChunk[0];
                } else {
                    chunks = new MediaChunk[chunkBundles.size()];
                    for (; i < chunkBundles.size(); i++) {
                        chunks[i] = (MediaChunk) MediaChunk.CREATOR.fromBundle((Bundle) chunkBundles.get(i));
                    }
                }
                // A missing offset falls back to 0 and a missing duration to C.TIME_UNSET.
                // removedCount uses getInt's own default of 0.
                long offsetValue = bundle.getLong(Integer.toString(2, 36), 0L);
                long durationValue = bundle.getLong(Integer.toString(3, 36), C.TIME_UNSET);
                int removedCount = bundle.getInt(Integer.toString(4, 36));
                return new Playlist(chunks, offsetValue, durationValue, removedCount);
            }
            case 18: {
                long time = bundle.getLong(Integer.toString(0, 36));
                // Only count has an explicit fallback of -1. A missing time or offset reads as 0
                // and a missing flag as false.
                int count = bundle.getInt(Integer.toString(1, 36), -1);
                ArrayList uriList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long offsetValue = bundle.getLong(Integer.toString(5, 36));
                boolean flag = bundle.getBoolean(Integer.toString(6, 36));
                // Missing arrays and a missing Uri list are replaced with empty arrays, so
                // MediaChunk receives no null for these three.
                int[] states = intArray == null ? new int[0] : intArray;
                Uri[] uris = uriList == null ? new Uri[0]
                        : (Uri[]) uriList.toArray(new Uri[0]);
                long[] durations = longArray == null ? new long[0] : longArray;
                return new MediaChunk(time, count, states, uris, durations, offsetValue, flag);
            }
            case 23: {
                ArrayList formatBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList formats;
                // A missing list becomes ImmutableLists.EMPTY. A present list is converted entry
                // by entry through Format.CREATOR before becoming an array.
                if (formatBundles == null) {
                    formats = ImmutableLists.EMPTY;
                } else {
                    formats = Lists.convert(Format.CREATOR, formatBundles);
                }
                String id = bundle.getString(Integer.toString(1, 36), "");
                Format[] formatArray = (Format[]) formats.toArray(new Format[0]);
                return new EventItem(id, formatArray);
            }
            default: {
                // This branch handles every kind not listed above. Without a list, the no-argument
                // constructor is used. Otherwise, each entry is rebuilt with EventItem.CREATOR and
                // the results are passed on as an array.
                ArrayList adGroupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return adGroupBundles == null ? new TwoFragmentClickListener()
                        : new TwoFragmentClickListener((EventItem[]) Lists.convert(EventItem.CREATOR,
                        adGroupBundles).toArray(new EventItem[0]));
            }
        }
    }
}
