/*
 * Captures a MapScaleUiState, confirm and dismiss callbacks, a Modifier and two masks, and each
 * invoke forwards them with the Composer to ZoomControls, the same call AlertContentInvoker makes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogContentInvoker implements Function2 {
    public final MapScaleUiState dialog;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    public DialogContentInvoker(MapScaleUiState mapScaleUiState, Function0 onConfirm, Function0 onDismiss, Modifier modifier, int flags, int extraFlags) {
        this.dialog = mapScaleUiState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The second argument must be a non-null Integer or unboxing throws; its value plays no
        // part.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // flags has its low bit ORed in before updateChangedFlags, so 2 becomes 3; extraFlags is
        // passed unchanged, last.
        ZoomControlsKt.ZoomControls(dialog, onConfirm, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
