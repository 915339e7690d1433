/*
 * Captures the arguments of a NaviSurface call, including color, font size, line height and
 * composable content, and replays them each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorTextLambda implements Function2 {
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final float fontSize;
    public final float lineHeight;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    /**
     * Kept for invoke, which sets its lowest bit before updateChangedFlags, so 2 becomes 3.
     */
    public final int changedFlags;

    public ColorTextLambda(long color, androidx.compose.ui.Modifier modifier, float fontSize, float lineHeight,
            androidx.compose.runtime.internal.ComposableLambdaImpl content, int changedFlags) {
        this.color = color;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changedFlags is set before updateChangedFlags; the second invoke argument is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The captured values keep their constructor order, with composer and the updated flags
        // appended after content.
        NaviSurfaceKt.NaviSurface(this.color, modifier, fontSize, lineHeight, content, composer, changed);
        // Unit is returned to satisfy Function2's object result.
        return Unit.INSTANCE;
    }
}
