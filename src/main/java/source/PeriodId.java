package source;

// Identifies one period of the media being played: its uid and, for an ad, its ad group (else -1).
public class PeriodId {
    public Object uid;
    public int adGroupIndex = -1;

    public boolean isAd() {
        // -1 is the only value meaning "not an ad"; any other index, even a negative one, makes
        // isAd() true.
        return adGroupIndex != -1;
    }
}
