/*
 * Replays AlertDialogKt.showAlertDialog with every stored value: title, message, button text,
 * cancelable flag, confirm callback and DialogProperties. Unlike OkButtonLambda, it takes the
 * label and the fourth argument from the caller instead of fixing them to "OK" and true.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.window.DialogProperties;

/** Invoke lambda for showAlertDialog call */
public final class OkLambda implements Function2 {
    final String title;
    final String message;
    final String buttonText;
    final boolean cancelable;
    final Function0 onConfirm;
    final DialogProperties colors;

    public OkLambda(String title, String message, String buttonText, boolean cancelable, Function0 onConfirm,
            DialogProperties colors, int unused) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.cancelable = cancelable;
        this.onConfirm = onConfirm;
        this.colors = colors;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // As in OkButtonLambda, the mask comes from the constant 196609 regardless of the int
        // given to the constructor.
        int i = RecomposeScopeImplKt.updateChangedFlags(196609);
        AlertDialogKt.showAlertDialog(title, message, buttonText, cancelable, onConfirm, colors, composer, i);
        return Unit.INSTANCE;
    }
}
