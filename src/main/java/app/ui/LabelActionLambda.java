/*
 * Defers a SpotExpandHeader call. A label string, its click callback, the modifier and a changed
 * mask are captured, and invoke passes them with the given Composer to
 * NaviSpotCardsKt.SpotExpandHeader, returning Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelActionLambda implements Function2 {
    public final int $$changed;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;

    public LabelActionLambda(String label, Function0 onClick, Modifier modifier, int i) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Sets bit 0 of the stored $$changed before updateChangedFlags; for example 10 becomes 11.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The trailing 0 is a constant defaults argument. The label and callback reach
        // SpotExpandHeader exactly as stored, with no null check here.
        NaviSpotCardsKt.SpotExpandHeader(this.label, this.onClick, this.modifier, (Composer) composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
