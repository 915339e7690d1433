package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの停止を準備通知します。
 */
public final class MapDeactivatePrepareCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued by MapDeactivateAction.prepareCallback.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
