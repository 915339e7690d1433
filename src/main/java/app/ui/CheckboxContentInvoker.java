/*
 * Captures a LaneInfoUiState, a Modifier, an enabled flag and two masks, and on invoke calls
 * GuidePointList with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckboxContentInvoker implements Function2 {
    public final LaneInfoUiState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public CheckboxContentInvoker(LaneInfoUiState laneInfoUiState, Modifier modifier, boolean enabled, int flags, int extraFlags) {
        this.state = laneInfoUiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // flags gets its low bit set and goes through updateChangedFlags, while extraFlags is
        // passed as stored; flags 2 becomes updateChangedFlags(3).
        GuidePointListKt.GuidePointList(this.state, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
