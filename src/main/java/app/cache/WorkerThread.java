/*
 * Holds a name with a HandlerThread and its Handler, both null until a caller assigns them.
 */
package app.cache;

import android.os.Handler;
import android.os.HandlerThread;

public final class WorkerThread {
    public final String name;
    public HandlerThread thread;
    public Handler handler;

    public WorkerThread(String name) {
        this.name = name;
    }
}
