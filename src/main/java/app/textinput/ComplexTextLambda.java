/*
 * Replays a TextFieldComposables.LabeledTextField call. The constructor captures eleven field
 * arguments and three flag words, and invoke hands them back in order with the composer it is
 * given. The second invoke argument is only checked for null through getClass.
 */
package app.textinput;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import text.TextSpec;

public final class ComplexTextLambda implements Function2 {
    final Modifier modifier;
    final String label;
    final String text;
    final boolean enabled;
    final String placeholder;
    final int flags;
    final TextSpec spec;
    final Regex regex;
    /**
     * Being a boxed Integer, maxLength can hold null, and it is passed to LabeledTextField as it
     * is.
     */
    final Integer maxLength;
    final boolean singleLine;
    final Function1 onValueChange;
    final int changedFlags;
    final int changedFlags2;
    final int defaultFlags;

    public ComplexTextLambda(Modifier modifier, String label, String text, boolean enabled,
            String placeholder, int flags, TextSpec spec, Regex regex, Integer maxLength,
            boolean singleLine, Function1 onValueChange, int changedFlags, int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.text = text;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.flags = flags;
        this.spec = spec;
        this.regex = regex;
        this.maxLength = maxLength;
        this.singleLine = singleLine;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        o2.getClass();
        // Only the first changed word gets its lowest bit set. The second goes through
        // updateChangedFlags unchanged, and defaultFlags bypasses it and reaches LabeledTextField
        // as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        TextFieldComposables.LabeledTextField(modifier, label, text, enabled, placeholder,
                flags, spec, regex, maxLength, singleLine, onValueChange,
                composer, i, i2, defaultFlags);
        return Unit.INSTANCE;
    }
}
