package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * 実行可能かの確認要求を準備通知します。
 */
public final class ReadyCheckPrepareCallback implements LibraContext.a_2 {
    /**
     * Sends nothing to the listener. It is queued by ReadyCheckAction.prepareCallback.
     */
    @Override
    public void b(final RouteEventListener signaler) {

    }
}
