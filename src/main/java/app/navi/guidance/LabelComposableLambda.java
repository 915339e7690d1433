/*
 * Composable callback that holds the text, style, modifier and flags for
 * NavigationInfoCardKt.SmallCaptionText and draws that caption again each time Compose calls it
 * with a Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import typography.TextStyle;

public final class LabelComposableLambda implements Function2 {
    public final String text;
    public final TextStyle style;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelComposableLambda(String text, TextStyle style, Modifier modifier, int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The saved changedFlags get their lowest bit set and pass through updateChangedFlags;
        // defaultFlags is passed unchanged. The Integer argument is unboxed and nothing more, so
        // null throws a NullPointerException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.SmallCaptionText(text, style, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
