/*
 * Captures a GuidePointDistanceUiState, a Modifier, an enabled flag and a change mask, and on
 * invoke passes them to RoadTextContent with the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowContentInvoker implements Function2 {
    public final GuidePointDistanceUiState row;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;

    public ActionRowContentInvoker(GuidePointDistanceUiState guidePointDistanceUiState, Modifier modifier, boolean enabled, int flags) {
        this.row = guidePointDistanceUiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The first argument must be a Composer and the second a non-null Integer, whose value is
        // discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The stored mask gets its low bit set before updateChangedFlags, so 0 becomes 1.
        RoadTextPanelsKt.RoadTextContent(row, modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
