/*
 * Runnable that reports an event for a target and timestamp: run sends code 26 through the player
 * core's dispatcher and, if that target is the core's current output, also sends Event(1) under
 * code 26 to the core's listeners.
 */
package app.tasks;

import audio.AudioSession;

import player.Event;
import player.PlayerCore;

import com.app.zhust36ad1zy.ItemClickListener;

import events.EventDispatcher;
import events.EventInfo;

public final class PostRunnable implements Runnable {
    public final Object target;

    public final AudioSession owner;

    public final long timestamp;

    public PostRunnable(AudioSession audioSession, Object target, long timestamp) {
        this.owner = audioSession;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioSession audioSession = this.owner;
        PlayerCore core = audioSession.coreRef.core;
        EventDispatcher dispatcher = core.eventDispatcher;
        EventInfo eventInfo = dispatcher.currentEventInfo();
        dispatcher.send(eventInfo, 26, new ItemClickListener(eventInfo, this.target, this.timestamp));
        // Reference comparison, so an equal but distinct object does not trigger the second send.
        if (core.currentOutput == this.target) {
            Event event = new Event(1);
            core.listeners.sendEvent(26, event);
        }
    }
}
