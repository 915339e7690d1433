package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンクのバインド処理請求を準備通知します。
 */
public final class LinkBindPrepareCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued by LinkBindAction.prepareCallback.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
