/*
 * Queued after GPS logging starts; when the driver is ready it calls the listener's onStop.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * GPS ログを開始処理します。
 */
public final class GpsLogStartCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {
        signaler.onStop();
    }
}
