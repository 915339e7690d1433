package app.bike.ui;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import k1.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes BottomSheet.dragHandle with the captured modifier and alpha.
 */
public final class AlphaSliderLambda implements Function2 {
    public final float $alpha;
    public final int $$changed;
    public final int $$default;
    public final d_2 $modifier;

    public AlphaSliderLambda(d_2 modifier, float f, int i, int i2) {
        this.$modifier = modifier;
        this.$alpha = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        ((Number) obj2).intValue();
        // Only $$changed gets the low bit. $$default is passed unchanged as the last argument.
        BottomSheet.dragHandle(this.$modifier, this.$alpha, composer, z1_2.a(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
