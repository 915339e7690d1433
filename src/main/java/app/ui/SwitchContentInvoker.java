/*
 * Captures a LaneInfoUiState, a Modifier, an enabled flag and two masks, and each invoke makes the
 * same GuidePointList call as CheckboxContentInvoker, adding the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchContentInvoker implements Function2 {
    public final LaneInfoUiState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public SwitchContentInvoker(LaneInfoUiState laneInfoUiState, Modifier modifier, boolean enabled, int flags, int extraFlags) {
        this.state = laneInfoUiState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // A Composer and a non-null Integer are expected; the Integer's value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // flags 8 reaches GuidePointList as updateChangedFlags(9); extraFlags is passed as stored.
        GuidePointListKt.GuidePointList(this.state, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
