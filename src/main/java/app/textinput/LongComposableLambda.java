/*
 * Replays a DialogKt.CustomDialog call. The constructor takes twelve values: the dismiss and close
 * callbacks, the title, text and button content lambdas, the container colour, the horizontal
 * alignment, two dismiss switches, a DialogProperties and two flag words. invoke passes the first
 * ten back in the same order, then the composer, the adjusted changed mask and defaultFlags.
 */
package app.textinput;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.window.DialogProperties;

/** Invoke lambda for CustomDialog call */
public final class LongComposableLambda implements Function2 {
    final Function0 onDismiss;
    final Function2 title;
    final Function2 text;
    final Function2 buttons;
    final long containerColor;
    final Alignment.Horizontal horizontalAlignment;
    final boolean dismissOnBackPress;
    final boolean dismissOnClickOutside;
    final Function0 onClose;
    /**
     * Holds a DialogProperties value, passed as CustomDialog's tenth argument right before the
     * composer.
     */
    final DialogProperties content;
    final int changedFlags;
    final int defaultFlags;

    public LongComposableLambda(Function0 onDismiss, Function2 title, Function2 text, Function2 buttons,
            long containerColor, Alignment.Horizontal horizontalAlignment, boolean dismissOnBackPress,
            boolean dismissOnClickOutside, Function0 onClose, DialogProperties content, int changedFlags, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.title = title;
        this.text = text;
        this.buttons = buttons;
        this.containerColor = containerColor;
        this.horizontalAlignment = horizontalAlignment;
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
        this.onClose = onClose;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Only changedFlags is adjusted, by setting its lowest bit and running it through
        // updateChangedFlags. defaultFlags reaches CustomDialog exactly as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DialogKt.CustomDialog(onDismiss, title, text, buttons, containerColor, horizontalAlignment,
                dismissOnBackPress, dismissOnClickOutside, onClose, content, composer, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
