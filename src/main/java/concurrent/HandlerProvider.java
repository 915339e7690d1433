package concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers on which engine callbacks are delivered: the main thread, so listener code never runs
 * on (and never blocks) an engine's own looper.
 */
public final class HandlerProvider {

    private HandlerProvider() {
    }

    public static Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
