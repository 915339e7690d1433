package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの開始を準備通知します。
 */
public final class MapActivatePrepareCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued by MapActivateAction.prepareCallback.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
