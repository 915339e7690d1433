/*
 * Replays TextFieldComposables.RequiredFieldLabel with the stored text and enabled flag and the
 * composer it receives.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Invoke lambda for RequiredFieldLabel call */
public final class TextInvokeLambda implements Function2 {
    final String text;
    final boolean enabled;
    final int flags;

    public TextInvokeLambda(String text, int flags, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Bit 0 of flags is set before updateChangedFlags. The second invoke argument is never
        // read, so even null there is accepted.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TextFieldComposables.RequiredFieldLabel(text, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
