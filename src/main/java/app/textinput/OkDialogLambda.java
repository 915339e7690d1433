/*
 * Composable content that calls DialogButtonBar.show with the label "OK" and the stored dismiss
 * callback, passing null for the next three arguments.
 */
package app.textinput;

import androidx.compose.runtime.Composer;

import app.bike.ui.DialogButtonBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OkDialogLambda implements Function2 {
    final Function0<Unit> onDismiss;

    public OkDialogLambda(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int bits = ((Number) o2).intValue();
        // When the low two bits are 2 and the composer is skipping, the button bar is not emitted
        // this pass and the group is skipped to its end.
        if ((bits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogButtonBar.show("OK", onDismiss, null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
