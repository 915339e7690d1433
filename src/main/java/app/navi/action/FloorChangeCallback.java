/*
 * Carries the result code that FloorChangeAction.prepareCallback picks (1000, 1002 or 1003) and
 * hands it to the listener's onDistance when the driver is ready.
 */
package app.navi.action;

import app.carlocation.RouteEventListener;
import com.sysazo.libra.core.LibraContext;

/**
 * フロア切替の結果を通知します。
 */
public final class FloorChangeCallback implements LibraContext.DriverCallback {
    /**
     * 実行結果です。
     */
    public final int distance;

    /**
     * {@link FloorChangeCallback}を構築します。
     *
     * @param distance 実行結果
     */
    public FloorChangeCallback(final int distance) {
        this.distance = distance;
    }

    @Override
    public void onDriverReady(final RouteEventListener signaler) {
        signaler.onDistance(this.distance);
    }
}
