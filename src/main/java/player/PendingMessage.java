package player;

// A message for target; markDone records that it was delivered and wakes whoever waits for that.
public class PendingMessage {
    public MessageTarget target;
    public Object message;
    public int type;
    public boolean delivered;
    public boolean done;

    public synchronized void markDone(boolean delivered) {
        // OR keeps delivered true once set; a later false does not clear it.
        this.delivered |= delivered;
        done = true;
        // notifyAll wakes every waiter and needs the monitor, which synchronized holds.
        notifyAll();
    }
}
