/*
 * Replays AlertDialogKt.showAlertDialog with the stored title, message, dismiss callback and
 * DialogProperties. The button label is fixed to "OK" and the fourth argument is fixed to true.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.window.DialogProperties;

/** Invoke lambda for showAlertDialog call */
public final class OkButtonLambda implements Function2 {
    final String title;
    final String message;
    final Function0 onDismiss;
    final DialogProperties colors;

    public OkButtonLambda(String title, String message, Function0 onDismiss, DialogProperties colors, int unused) {
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.colors = colors;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // On every replay the mask comes from the fixed constant 196609, whatever int the
        // constructor received.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        AlertDialogKt.showAlertDialog(title, message, "OK", true, onDismiss, colors, composer, i);
        return Unit.INSTANCE;
    }
}
