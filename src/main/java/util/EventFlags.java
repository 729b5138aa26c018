package util;

// The set of event ids one round of events covered.
public class EventFlags {
}
