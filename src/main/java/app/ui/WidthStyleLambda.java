/*
 * Defers a BikeViewHost call with a captured spot view model, float width and modifier. Invoke
 * hands them, the supplied Composer and a mask from the constant 1 to
 * ViewModelHostKt2.BikeViewHost and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.SpotInfoViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidthStyleLambda implements Function2 {
    /**
     * The width is stored as a raw float and sent unchanged as BikeViewHost's second argument.
     */
    public final float $width;
    public final Modifier modifier;
    public final SpotInfoViewModel style;

    public WidthStyleLambda(SpotInfoViewModel style, float width, Modifier modifier, int i) {
        this.style = style;
        this.$width = width;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewModelHostKt2.BikeViewHost(this.style, this.$width, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
