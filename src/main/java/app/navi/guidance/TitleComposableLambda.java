/*
 * Composable callback that holds a title, a subtitle, an InfoCardLayout, a modifier and two flag
 * values, and draws NavigationInfoCardKt.TextInfoCard with them each time Compose calls it with a
 * Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleComposableLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final InfoCardLayout style;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public TitleComposableLambda(String title, String subtitle, InfoCardLayout style, Modifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, while defaultFlags is
        // passed as stored. Because the Integer argument is unboxed, null throws a
        // NullPointerException before the card is drawn.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationInfoCardKt.TextInfoCard(title, subtitle, style, modifier, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
