/*
 * Queued after the positioning handler stops; onDriverReady does nothing with the listener it
 * receives.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップを停止処理します。
 */
public final class MapDeactivateTryCallback implements LibraContext.DriverCallback {
    @Override
    public void onDriverReady(final RouteEventListener signaler) {

    }
}
