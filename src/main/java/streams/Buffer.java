package streams;

// Bytes on their way to a Channel.
public class Buffer {
}
