/*
 * Runnable whose kind picks the event it sends through the player core's dispatcher. Kind 0 first
 * passes through the payload's monitor, then sends code 1020 with event info for the period the
 * tracker currently holds; any other kind sends code 1015 with the current event info and a
 * ListenerCall wrapping the payload.
 */
package app.tasks;

import audio.AudioSession;

import player.CoreRef;
import player.PlayerCore;

import com.app.zhust36ad1zy.ItemClickListener;

import events.EventDispatcher;
import events.EventInfo;
import events.ListenerCall;

import source.PeriodId;

import listeners.ActivityClickListener;

public final class SwitchRunnable implements Runnable {
    public final ActivityClickListener payload;

    public final int kind;

    public final AudioSession owner;

    public SwitchRunnable(AudioSession audioSession, ActivityClickListener counters, int kind) {
        this.kind = kind;
        this.owner = audioSession;
        this.payload = counters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 has its own case; every other value, such as 1 or -1, takes the default branch.
        switch (this.kind) {
            case 0:
                {
                    AudioSession audioSession = this.owner;
                    ActivityClickListener listener = this.payload;
                    // waits until no other thread holds the payload's monitor
                    synchronized (listener) {
                    }
                    // Taking and releasing the monitor also makes writes made earlier under that
                    // lock visible to this thread before the payload is sent.
                    CoreRef coreRef = audioSession.coreRef;
                    EventDispatcher dispatcher = coreRef.core.eventDispatcher;
                    // The cast throws ClassCastException if the tracker's current value is not a
                    // PeriodId.
                    EventInfo eventInfo = dispatcher.eventInfoFor((PeriodId) dispatcher.periodTracker.current);
                    dispatcher.send(eventInfo, 1020, new ItemClickListener(17, eventInfo, listener));
                    return;
                }
            default:
                {
                    AudioSession audioSession = this.owner;
                    PlayerCore core = audioSession.coreRef.core;
                    EventDispatcher dispatcher = core.eventDispatcher;
                    EventInfo eventInfo = dispatcher.currentEventInfo();
                    dispatcher.send(eventInfo, 1015, new ListenerCall(eventInfo, this.payload, 0));
                    return;
                }
        }
    }
}
