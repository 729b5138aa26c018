package scoring;

// An item with its rank and weight.
public class ScoreItem {
    public int rank;
    public float weight;
}
