package util;

// An event delivered to one listener.
public interface Invoker {
    /**
     * listener is a plain Object, so any cast to a listener type is up to the implementation.
     */
    void invoke(Object listener);
}
