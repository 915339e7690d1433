/*
 * Keeps state for one button press: a state value, the time the context was created, and delayed
 * tasks posted on the given Handler. Each task is wrapped so that it drops itself from the list
 * once it has run. The list holds those wrappers, which is what lets cancelDeferred take every
 * listed one off the Handler.
 */
package uie.multiaccess.input;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ButtonEventContext {
    public short state;

    public long pressDownTime;

    private List deferredTasks;

    private Handler handler;

    public ButtonEventContext(Handler handler) {
        this.handler = handler;
        this.pressDownTime = System.currentTimeMillis();
        deferredTasks = new ArrayList();
    }

    public void addDeferred(final Runnable task, int delay) {
        Runnable deferred = new Runnable() {
            @Override
            public void run() {
                task.run();

                ButtonEventContext.this.deferredTasks.remove(this);
            }
        };

        deferredTasks.add(deferred);
        handler.postDelayed(deferred, delay);
    }

    public void cancelDeferred() {
        for (Runnable task : (List<Runnable>) deferredTasks) {
            handler.removeCallbacks(task);
        }
    }
}
