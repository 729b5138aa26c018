package app.tasks;

import android.os.Handler;

// One tunneled rendering session of player; handler takes frame times posted before API 30.
public class RenderSession {
    /**
     * Both fields are null until assigned after construction.
     */
    public Handler handler;
    public Player player;
}
