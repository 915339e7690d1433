/*
 * Replays a DropdownSelector.DropdownButton call with the stored modifier and text and the
 * composer it receives.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for DropdownButton call */
public final class ModifierTextLambda implements Function2 {
    final Modifier modifier;
    final String text;
    final int flags;

    /**
     * Flags come first here, but DropdownButton takes the mask and composer before the modifier
     * and the text, so the order changes on replay.
     */
    public ModifierTextLambda(int flags, Modifier modifier, String text) {
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Setting bit 0 of the stored flags before updateChangedFlags yields the mask passed as
        // the first argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        DropdownSelector.DropdownButton(i, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
