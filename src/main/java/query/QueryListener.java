package query;

// Told when a search query changes; true when it was handled.
public interface QueryListener {
    boolean onQueryChanged(String query);
}
