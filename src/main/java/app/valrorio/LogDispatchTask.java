/*
 * Runnable that sends one log message through ActionDispatcher against the target's service lock.
 * It wraps the message in a SetNameAction when primary is true and in a ResetAction otherwise.
 */
package app.valrorio;

import carlocation.ActionDispatcher;
import app.carlocation.DatumCacheTask;
import app.carlocation.ResetAction;
import app.carlocation.SetNameAction;

public final class LogDispatchTask implements Runnable {
    public final boolean primary;

    /**
     * Typed as the empty marker interface but cast to DatumCacheTask in run, so any other
     * implementation throws ClassCastException there.
     */
    public final LogFileManager.LogTarget target;

    public final String message;

    public LogDispatchTask(boolean primary, LogFileManager.LogTarget target, String message) {
        super();
        this.primary = primary;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        final boolean isPrimary = this.primary;
        final String log = this.message;
        final LogFileManager.LogTarget target = this.target;
        if (isPrimary) {
            ActionDispatcher.dispatch(((DatumCacheTask) target).service.lock, new SetNameAction(log));
        }
        else {
            ActionDispatcher.dispatch(((DatumCacheTask) target).service.lock, new ResetAction(log));
        }
    }
}
