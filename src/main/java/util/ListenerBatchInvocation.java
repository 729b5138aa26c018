package util;

// Called for a listener once a round of events was sent, with the flags of those events.
public interface ListenerBatchInvocation {
    void bindConfigurable(Object listener, EventFlags flags);
}
