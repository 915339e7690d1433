package app.bike.ui;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonSubLowFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback. The first call can trigger static initialization of
 * TextButtonSubLowFilledView.
 */
public final class TextButtonSubLowFilledDefaultLambda implements Function0 {
    public TextButtonSubLowFilledDefaultLambda() {
    }

    @Override
    public final Object invoke() {
        // Only reads a static field of the view class; no other action.
        int stability = TextButtonSubLowFilledView.stability;
        return Unit.INSTANCE;
    }
}
