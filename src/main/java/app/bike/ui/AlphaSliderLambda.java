/*
 * Repeats a BottomSheet.dragHandle call with the modifier, alpha and both flag words captured at
 * construction, using the Composer passed as the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlphaSliderLambda implements Function2 {
    public final float $alpha;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public AlphaSliderLambda(Modifier modifier, float f, int i, int i2) {
        this.$modifier = modifier;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets bit 0 set and goes through updateChangedFlags, while $$default is
        // forwarded unchanged. For example, a $$changed of 0 is sent as updateChangedFlags(1) and
        // a $$default of 2 is sent as 2.
        BottomSheet.dragHandle(this.$modifier, this.$alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
