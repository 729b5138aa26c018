package app.sink;

import com.app.music.notification.ProgressMeter;

// A request body of known length whose upload progress goes to meter.
public class DialogClickListener {
    public final ProgressMeter meter;
    /**
     * Fixed at construction and returned unchanged by contentLength().
     */
    public final long contentLength;

    public DialogClickListener(ProgressMeter meter, long contentLength) {
        this.meter = meter;
        this.contentLength = contentLength;
    }

    // The body's length in bytes.
    public long contentLength() {
        return contentLength;
    }
}
