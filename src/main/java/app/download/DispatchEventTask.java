package app.download;

// One track to load: config describes how its packets are read.
public class DispatchEventTask {
    /**
     * Never changes after construction; kept exactly as given.
     */
    public final Object config;

    public DispatchEventTask(Object config) {
        this.config = config;
    }
}
