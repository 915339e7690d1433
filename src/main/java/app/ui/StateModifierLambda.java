/*
 * Holds a guide-target binder, a target-distance view model and a modifier for a
 * DirectionDistanceView call. On each invoke it forwards them in that order with the supplied
 * Composer and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuideTargetBinder;
import app.navi.guidance.TargetDistanceViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateModifierLambda implements Function2 {
    public final GuideTargetBinder controller;
    public final Modifier modifier;
    public final TargetDistanceViewModel value;

    public StateModifierLambda(GuideTargetBinder controller, TargetDistanceViewModel value, Modifier modifier, int i) {
        this.controller = controller;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed mask is built from the constant 1, not from stored state, so every call
        // sends the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DirectionDistanceViewKt.DirectionDistanceView(this.controller, this.value, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
