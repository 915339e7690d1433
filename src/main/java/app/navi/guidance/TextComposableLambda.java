/*
 * Composable callback that holds a string, text style, float size, modifier and flags, and draws
 * NavigationInfoCardKt.CaptionText with them each time Compose calls it with a Composer and an
 * Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import typography.TextStyle;

public final class TextComposableLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final float size;
    public final Modifier modifier;
    public final int changedFlags;

    public TextComposableLambda(String text, TextStyle style, float size, Modifier modifier, int changedFlags) {
        this.text = text;
        this.style = style;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Only changedFlags is saved, and it gets its lowest bit set before updateChangedFlags;
        // CaptionText takes no second flag value. The second argument is cast and dereferenced, so
        // null or a non-Integer throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.CaptionText(text, style, size, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
