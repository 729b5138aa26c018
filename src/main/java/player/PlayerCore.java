package player;

import events.EventDispatcher;

// A player: its analytics, the output it renders to and its listeners.
public class PlayerCore {
    public EventDispatcher eventDispatcher = new EventDispatcher();
    public Object currentOutput;
    public final ListenerSet listeners = new ListenerSet();
}
