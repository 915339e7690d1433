/*
 * Adapts a MainTaskRootActivity to Runnable: each run() call forwards to that activity's
 * proceedOnce, and this class keeps no state of its own.
 */
package app.mainvm;

import com.sysazo.local.bike.activity.MainTaskRootActivity;

public final class MainTaskRootRunnable implements Runnable {

    public final MainTaskRootActivity activity;

    public MainTaskRootRunnable(MainTaskRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.proceedOnce();
    }
}
