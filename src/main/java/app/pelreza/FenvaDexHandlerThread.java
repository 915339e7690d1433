/*
 * Lazily creates a Handler on a HandlerThread's looper and tears both down on dispose. Both
 * methods are synchronized, so creation and disposal never interleave. Once dispose has run, the
 * object can't be reused: getHandler throws, and thread, handler and callback are all null.
 */
package app.pelreza;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class FenvaDexHandlerThread {
    public HandlerCallback handlerCallback;

    public HandlerThread thread;

    public volatile boolean disposed;

    public volatile Handler handler;

    /**
     * Creates the Handler only on the first call and returns the same one afterwards. The thread
     * field must already hold a HandlerThread at that point. The callback is bound only if it was
     * set before that first call.
     */
    public final synchronized Handler getHandler() {
        if (disposed) {
            throw new IllegalStateException("FenvaDexHandlerThread/getHandler call not supported on disposed FenvaDexHandlerThread object.");
        } else {
            if (this.handler == null) {
                HandlerThread thread = this.thread;
                Looper looper = thread.getLooper();
                if (handlerCallback != null) {
                    this.handler = new Handler(looper, handlerCallback);
                } else {
                    this.handler = new Handler(looper);
                }
            }

            return handler;
        }
    }

    public final synchronized void dispose() {
        // The flag is set first, so a getHandler call that follows throws instead of building a
        // new Handler on a quitting thread.
        disposed = true;
        if (handler != null) {
            // A null token removes every pending callback and message, so nothing queued runs
            // after disposal.
            handler.removeCallbacksAndMessages(null);
        }

        HandlerThread thread = this.thread;
        if (thread != null) {
            thread.quit();
        }

        this.thread = null;
        handler = null;
        handlerCallback = null;
    }
}
