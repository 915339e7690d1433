/*
 * A TimerTask that, when it fires, shuts down its own Timer and posts a PostedTask for the owning
 * listener to the uploader's Handler. This moves the work off the timer thread.
 */
package app.util2;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import app.jaltator.upload.JaltatorUploader;
import app.jaltator.upload.PostedTask;

public final class DelayedPostTask extends TimerTask  {

    public final TimerCallbackOwner owner;
    public long delayMillis = 0;
    public final Timer timer = new Timer();


    public DelayedPostTask(TimerCallbackOwner owner, long delayMillis) {

        super();

        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override  // java.util.TimerTask
    public final synchronized void run() {

        this.timer.cancel();

        // The owner must be a JaltatorUploader.ScheduleListener, or this cast throws
        // ClassCastException.
        JaltatorUploader.ScheduleListener listener = (JaltatorUploader.ScheduleListener) this.owner;

        Handler handler = listener.uploader.handler;

        PostedTask runnable = new PostedTask(listener);
        handler.post(runnable);
    }
}
