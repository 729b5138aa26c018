package listeners;

import config.ConfigurableCallback;

// Given the callback a list result is delivered to.
public interface CallbackListener {
    /**
     * The result goes to callback rather than back as a return value.
     */
    void deliverTo(ConfigurableCallback callback);
}
