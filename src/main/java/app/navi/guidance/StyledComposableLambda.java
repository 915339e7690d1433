/*
 * Composable callback that holds a LayoutParams config, text style, modifier and flags, and draws
 * NavigationInfoCardKt.MetricTextWithDefaults with them each time Compose calls it with a Composer
 * and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import typography.LayoutParams;
import typography.TextStyle;

public final class StyledComposableLambda implements Function2 {
    public final LayoutParams config;
    public final TextStyle style;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public StyledComposableLambda(LayoutParams config, TextStyle style, Modifier modifier, int changedFlags, int defaultFlags) {
        this.config = config;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The saved changedFlags get their lowest bit set and pass through updateChangedFlags,
        // while defaultFlags reaches the text unchanged. The Integer argument is unboxed only to
        // check it, so null throws before drawing.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.MetricTextWithDefaults(config, style, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
