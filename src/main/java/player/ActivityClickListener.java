package player;

import util.AttachInfo;

// Called for a listener once a round of events has been sent, with the events it covered.
public interface ActivityClickListener {
    void attach(Object listener, AttachInfo flags);
}
