/*
 * Adapts a UI model's click handler to a Kotlin no-argument function: invoking it runs the model's
 * onClick and returns Unit.
 */
package app.navi.guidance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackLambda implements Function0 {
    public final ArrivalTimeSpotUiModel callback;
    public CallbackLambda(ArrivalTimeSpotUiModel callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
