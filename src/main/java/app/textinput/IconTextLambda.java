/*
 * Replays a DialogKt.HeaderText call with the stored modifier and text and the composer it
 * receives.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for HeaderText call */
public final class IconTextLambda implements Function2 {
    final String text;
    final Modifier modifier;

    public IconTextLambda(int unused, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // The mask comes from the constant 1, not from any value captured at construction, so
        // every replay passes the same one.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogKt.HeaderText(i, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
