package player;

// An object that can be rebuilt from a Bundle.
public interface Bundleable {
}
