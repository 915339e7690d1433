/*
 * Defers a GuideIconCard call. The modifier, an int, a composable lambda for the card content and
 * a changed mask are captured, and invoke passes them with the given Composer to
 * GuideListKt.GuideIconCard.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ShapeIndexLambda implements Function2 {
    public final int $$changed;
    public final int $flags;
    public final Modifier modifier;
    public final ComposableLambdaImpl painter;

    public ShapeIndexLambda(Modifier modifier, int i, ComposableLambdaImpl painter, int i2) {
        this.modifier = modifier;
        this.$flags = i;
        this.painter = painter;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is forced on in the stored mask, so 0 becomes 1 and 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        GuideListKt.GuideIconCard(this.modifier, this.$flags, this.painter, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
