/*
 * Starts the positioning handler as a guidance step, and fails when the handler is already
 * running. It resets the handler, then makes a pending starter setting the default and clears it
 * so that setting is used once. It then marks the handler running, applies the default setting and
 * queues MapActivateTryCallback.
 */
package app.navi.action;

import app.carlocation.LocationServiceBase;
import app.guidance2.GuidanceEvent;
import com.sysazo.libra.core.LibraContext;
import settings.LocationStarterSetting;

/**
 * マップの開始処理を実現します。
 */
public final class MapActivateAction implements GuidanceStep {
    @Override
    public boolean tryExecute(final LibraContext context) {
        final LocationServiceBase positioning = context.getPositioningHandler();
        if (positioning.running) {
            return false;
        }
        positioning.reset();
        final LocationStarterSetting starterSetting = positioning.starterSetting;
        // With no starter setting, the previous default is applied again.
        if (starterSetting != null) {
            positioning.defaultSetting = starterSetting;
            positioning.starterSetting = null;
        }
        positioning.running = true;
        positioning.applyStarterSetting(positioning.defaultSetting);
        context.postDriverCallback(new MapActivateTryCallback());
        return true;
    }

    @Override
    public boolean isApplicable(final GuidanceEvent currentEvent) {
        return true;
    }

    @Override
    public void prepareCallback(final LibraContext context) {
        context.postDriverCallback(new MapActivatePrepareCallback());
    }
}
