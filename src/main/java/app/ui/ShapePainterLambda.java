/*
 * Keeps the inputs of one TelriRoScreen call so the screen can be redrawn by invoking this
 * Function2 with a Composer. The inputs are the intersection state, the modifier, a ContentScale
 * and a changed mask, and each call returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.ContentScale;

/**
 * Calls MapOverlayKt.TelriRoScreen with the captured state, modifier and ContentScale value.
 */
public final class ShapePainterLambda implements Function2 {
    public final int $$changed;
    public final ContentScale $source;
    public final Modifier modifier;
    public final MostRecentIntersectionUiState shape;

    /**
     * The ContentScale is the third constructor argument and is also passed as TelriRoScreen's
     * third argument.
     */
    public ShapePainterLambda(MostRecentIntersectionUiState shape, Modifier modifier, ContentScale source, int i) {
        this.shape = shape;
        this.modifier = modifier;
        this.$source = source;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting bit 0 turns a stored 4 into 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MapOverlayKt.TelriRoScreen(this.shape, this.modifier, this.$source, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
