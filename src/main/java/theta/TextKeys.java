package theta;

public class TextKeys {
    /**
     * A mutable static shared by every user of the class; it reads 0 until assigned.
     */
    public static int KEY;
}
