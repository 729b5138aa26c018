package app.visit;

// Settings of the visit statistics; tracking.enabled means pages report themselves.
public final class AppConfig {
    public static final AppConfig tracking = new AppConfig();

    /**
     * volatile, so a change on one thread is seen on others.
     */
    public volatile boolean enabled;
}
