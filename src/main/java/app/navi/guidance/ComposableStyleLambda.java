/*
 * Holds the arguments of one CaptionTextWithDefaults call and repeats that call each time it is
 * invoked with a Composer, returning Unit. The arguments are fixed at construction, so every
 * invoke draws the same label, style and modifier.
 */
package app.navi.guidance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableStyleLambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final String label;
    public final TextStyle textStyle;
    public final int defaultFlags;
    public ComposableStyleLambda(String label, TextStyle textStyle, Modifier modifier, int changedFlags, int defaultFlags) {
        this.label = label;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is ignored; the flags passed on come only from the captured values.
     */
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The lowest bit is always set before the flags go through updateChangedFlags. The default flags
        // pass unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NavigationInfoCardKt.CaptionTextWithDefaults(label, textStyle, modifier, (Composer) composerObject, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
