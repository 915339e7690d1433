/*
 * Repeats AlphaClickableBoxKt.AlphaClickableBox with the stored modifier, click callback, float
 * and content lambda, passing the Composer from the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WeightedContentLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    /**
     * $text holds the float given to the constructor and is passed as the third argument, between
     * $onClick and $content.
     */
    public final float $text;
    public final Function0 $onClick;

    public WeightedContentLambda(Modifier modifier, Function0 function0, float f, ComposableLambdaImpl composableLambda, int i, int i2) {
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$text = f;
        this.$content = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed gets bit 0 set before updateChangedFlags, while $$default goes through
        // unchanged. For example, 4 and 1 are sent as updateChangedFlags(5) and 1.
        AlphaClickableBoxKt.AlphaClickableBox(this.$modifier, this.$onClick, this.$text, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
