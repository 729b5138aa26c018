package player;

import util.AttachInfo;

// Called for a listener once a round of events has been sent, with the events it covered.
public interface ActivityClickListener {
    void onIterationFinished(Object listener, AttachInfo flags);
}
