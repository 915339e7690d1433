/*
 * Queued after the positioning handler starts; onDriverReady signals nothing to the listener it
 * receives.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの開始を試行通知します。
 */
public final class MapActivateTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
