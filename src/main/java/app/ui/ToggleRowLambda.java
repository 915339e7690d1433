/*
 * Replays GuidePointDistanceView with a captured row state and checked flag when invoked with a
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleRowLambda implements Function2 {
    public final ToggleRowState state;
    public final boolean checked;

    /**
     * changedFlags is accepted but not stored; invoke uses the fixed value 49 instead.
     */
    public ToggleRowLambda(ToggleRowState state, boolean checked, int changedFlags) {
        this.state = state;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // No modifier is captured, so Modifier.Companion is always passed.
        GuidePointDistanceViewKt.GuidePointDistanceView(this.state, checked, androidx.compose.ui.Modifier.Companion, composer, changed);
        return Unit.INSTANCE;
    }
}
