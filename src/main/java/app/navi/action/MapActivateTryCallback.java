package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの開始を試行通知します。
 */
public final class MapActivateTryCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued only after activation succeeds.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
