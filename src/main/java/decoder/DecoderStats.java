package decoder;

// What a decoder did, counted.
public class DecoderStats {
}
