/*
 * Shares the preparing looper, its handler and the owning processor thread.
 */
package app.routesearch;

import android.os.Handler;
import android.os.Looper;

public final class LooperHolder {

    public volatile Looper looper;
    public volatile Handler handler;
    public RequestProcessorThread thread;
}
