package app.worker;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The background thread on which the HUD command queue writes to the helmet. It runs from creation
 * until onDestroy, which drops the messages still waiting on it.
 */
public final class HudWorker {
    private final HandlerThread thread;

    public HudWorker(String name) {
        this.thread = new HandlerThread(name);
        this.thread.start();
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    public void onDestroy() {
        thread.quit();
    }
}
