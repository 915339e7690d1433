/*
 * Replays a SwitchKt.driveSwitch call with the stored enabled state, modifier and selected state,
 * drawn with the Composer the runtime passes to invoke.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final int changedFlags;

    public ToggleContent(boolean enabled, Modifier modifier, boolean selected, int changedFlags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set before updateChangedFlags; for example, 2 becomes 3.
        SwitchKt.driveSwitch(this.enabled, this.modifier, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
