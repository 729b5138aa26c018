package util;

// Called for a listener once a round of events was sent, with the flags of those events.
public interface ListenerBatchInvocation {
    /**
     * flags gathers the whole round, so a single call can cover several events.
     */
    void onIterationFinished(Object listener, EventFlags flags);
}
