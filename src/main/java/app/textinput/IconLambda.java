/*
 * Replays a DialogKt.CaptionText call with the stored text, modifier and flags. The constructor
 * takes flags first, but CaptionText takes the mask and composer before the modifier and the text.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for CaptionText call */
public final class IconLambda implements Function2 {
    final String text;
    final Modifier modifier;
    final int flags;

    public IconLambda(int flags, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Setting bit 0 of the stored flags before updateChangedFlags gives the mask that becomes
        // CaptionText's first argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DialogKt.CaptionText(i, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
