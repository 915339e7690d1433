/*
 * No-argument callback with no state that reads MapPartsRainOverlayView.defaultFlags each time it
 * runs and returns Unit.
 */
package app.compose;

import com.sysazo.naviparts.view.map.widget.compose.MapPartsRainOverlayView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RainOverlayReadAction implements Function0 {
    @Override
    public final Object invoke() {
        int defaultFlags = MapPartsRainOverlayView.defaultFlags;
        return Unit.INSTANCE;
    }
}
