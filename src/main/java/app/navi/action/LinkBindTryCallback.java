package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * リンクのバインド処理請求を試行通知します。
 */
public final class LinkBindTryCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued only after a successful bind.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
