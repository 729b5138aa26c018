/*
 * Wraps a channel sink: write forwards each buffer to the delegate, adds byteCount to a running
 * total and posts a PostTask with the owner's meter, that total and the content length to an
 * executor.
 */
package app.sink;

import com.app.music.notification.ProgressMeter;
import com.app.main.PostTask;

import streams.SinkBase;
import streams.Buffer;
import streams.Channel;

import ui.DialogShowListener;

import net.HttpRequestFactory;

public final class ProgressSink extends SinkBase {
    public final DialogClickListener owner;

    public long totalBytes;

    public ProgressSink(DialogClickListener body, Channel channel) {
        super(channel);
        this.totalBytes = 0L;
        this.owner = body;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        this.delegate.write(buffer, byteCount);
        // Added only after the delegate accepts the write, so a throwing write leaves the total
        // unchanged; writes of 100 then 50 report 100, then 150.
        this.totalBytes += byteCount;
        ProgressMeter meter = this.owner.meter;
        long contentLength = this.owner.contentLength();
        ((DialogShowListener) HttpRequestFactory.obtain(null).provider).executor()
                .execute(new PostTask(meter, this.totalBytes, contentLength));
    }
}
