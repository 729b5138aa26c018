package util;

// The set of event flags one round of events covered.
public final class AttachInfo {
}
