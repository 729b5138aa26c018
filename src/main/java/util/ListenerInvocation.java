package util;

// An event delivered to one listener.
public interface ListenerInvocation extends Invoker {
}
