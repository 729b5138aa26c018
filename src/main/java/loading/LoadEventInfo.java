package loading;

// The media data of a load event.
public class LoadEventInfo {
}
