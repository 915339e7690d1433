/*
 * Captures a MapScaleUiState, confirm and dismiss callbacks, a Modifier and two int masks, and on
 * invoke calls ZoomControls with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AlertContentInvoker implements Function2 {
    public final MapScaleUiState alert;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final int flags;
    /**
     * Passed to ZoomControls unchanged as its last argument, unlike flags.
     */
    public final int extraFlags;

    public AlertContentInvoker(MapScaleUiState mapScaleUiState, Function0 onConfirm, Function0 onDismiss, Modifier modifier, int flags, int extraFlags) {
        this.alert = mapScaleUiState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // Only flags is ORed with 1 and run through updateChangedFlags; for flags 4 the mask
        // passed on is updateChangedFlags(5).
        ZoomControlsKt.ZoomControls(alert, onConfirm, onDismiss, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
