package loading;

// The details of one load (its source, timing and bytes), handed along with a load event.
public class LoadEventDetails {
}
