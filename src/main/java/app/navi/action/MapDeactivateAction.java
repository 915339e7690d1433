/*
 * Stops the positioning handler as a guidance step. When it is running, the step clears the
 * running flag, resets the handler and queues MapDeactivateTryCallback. When it is not running,
 * the step returns false without a reset.
 */
package app.navi.action;

import app.carlocation.LocationServiceBase;
import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;

/**
 * マップの停止処理です。
 */
public final class MapDeactivateAction implements GuidanceStep {
    @Override
    public boolean tryExecute(final LibraContext context) {
        final LocationServiceBase positioning = context.getPositioningHandler();
        if (!positioning.running) {
            return false;
        }

        // running is cleared before the reset, the reverse of MapActivateAction, which resets
        // first.
        positioning.running = false;
        positioning.reset();
        context.postDriverCallback(new MapDeactivateTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new MapDeactivatePrepareCallback());
    }
}
