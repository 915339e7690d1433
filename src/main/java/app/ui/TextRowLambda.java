/*
 * Replays GuidePointPanel.renderGuidePoint with a captured text row state and modifier each time
 * it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowLambda implements Function2 {
    public final TextRowState row;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is dropped; renderGuidePoint always gets the fixed value 49 through updateChangedFlags.
     */
    public TextRowLambda(TextRowState row, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.row = row;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer arrives as the first invoke argument; the second is unboxed and discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        GuidePointPanel.renderGuidePoint(this.row, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
