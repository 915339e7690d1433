/*
 * Composable callback that holds one ComposableLambda and draws NavigationInfoCardKt.TitleBlock
 * with it each time Compose calls it with a Composer and an Integer.
 */
package app.navi.guidance;

import androidx.compose.runtime.Composer;

import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconComposableLambda implements Function2 {
    public final ComposableLambda theme;

    public IconComposableLambda(ComposableLambda icon, int unused) {
        this.theme = icon;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The changed value is built from the constant 7, not from anything saved, so every call
        // passes TitleBlock the same flags; the second argument is only cast and dereferenced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        NavigationInfoCardKt.TitleBlock(theme, composer, changed);
        return Unit.INSTANCE;
    }
}
