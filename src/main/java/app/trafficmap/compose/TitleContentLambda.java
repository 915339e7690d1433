/*
 * Stores a navigation mode and a title string, and reruns SectionTitle with them each time Compose
 * restarts the scope.
 */
package app.trafficmap.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationMode;

/* Recomposes SectionTitle with the captured arguments. */
public final class TitleContentLambda implements Function2 {
    public final NavigationMode $modifier;
    public final String $title;

    public TitleContentLambda(NavigationMode modifier, String title, int changed) {
        this.$modifier = modifier;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are a fixed constant, so every restart sends the same normalised
        // value. A non-Composer first argument throws ClassCastException.
        SectionTitleKt.SectionTitle(this.$modifier, this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
