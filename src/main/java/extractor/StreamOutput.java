package extractor;

// Receives what a reader extracts from a stream.
public interface StreamOutput {
}
