package app.bike.ui;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback. The first call can trigger static initialization of
 * IconButtonSubLowFilledView.
 */
public final class IconButtonSubLowFilledDefaultLambda implements Function0 {
    public IconButtonSubLowFilledDefaultLambda() {
    }

    @Override
    public final Object invoke() {
        // Only reads a static field of the view class; no other action.
        int stability = IconButtonSubLowFilledView.stability;
        return Unit.INSTANCE;
    }
}
