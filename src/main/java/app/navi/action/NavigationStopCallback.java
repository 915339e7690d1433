package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * ナビ終了を知らせます。
 */
public final class NavigationStopCallback implements LibraContext.a_2 {
    /**
     * Reports through onRetry. It is queued by NavigationStopAction.prepareCallback.
     */
    @Override
    public void b(final RouteEventListener signaler) {
        signaler.onRetry();
    }
}
