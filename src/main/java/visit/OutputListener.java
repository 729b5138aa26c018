package visit;

// Listener of an audio output; owner is the renderer it reports to.
public class OutputListener {
    /**
     * Typed Object, so users must cast it; it stays null until something assigns it.
     */
    public Object owner;
}
