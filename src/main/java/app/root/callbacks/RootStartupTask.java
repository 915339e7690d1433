/*
 * RxJava Action whose run only reads RootActivity.Companion, which can trigger RootActivity's
 * class initialization and does nothing else.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class RootStartupTask implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        RootActivity.Companion unused = RootActivity.Companion;
    }
}
