/*
 * Replays a ToggleOption call with its captured modifier, enabled flag, style, label and click
 * handler, using the Composer supplied to invoke and returning Unit. Unlike the caption and
 * section wrappers, it carries a single flag word and no default flags.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    public final int changedFlags;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl style;
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public LabelLambda(Modifier modifier, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl style, String label, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // Bit 0 is forced on in the captured flags before updateChangedFlags; the second invoke
        // argument is not read.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ArrivalTimeListKt.ToggleOption(modifier, enabled, style, label, onClick, (Composer) composerObject, updatedFlags);
        return Unit.INSTANCE;
    }
}
