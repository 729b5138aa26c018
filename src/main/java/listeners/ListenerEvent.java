package listeners;

// An event delivered to one listener (the name LinkOpener's replay role uses).
public interface ListenerEvent extends util.Invoker {
}
