package source;

// The media data of a load event (what was loaded, for which track).
public class LoadedMediaInfo {
}
