/*
 * Stores a style modifier, an int and a callback, and reruns an ActionButton call with them when
 * Compose restarts the scope.
 */
package app.trafficmap.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes ActionButton with the captured arguments. */
public final class ScopedContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier $style;
    public final int $modifier;
    public final Function0 $content;

    /**
     * The constructor takes the int first, but invoke passes it to ActionButton third, after the
     * style and the callback.
     */
    public ScopedContentLambda(int modifier, int changed, androidx.compose.ui.Modifier style, Function0 content) {
        this.$style = style;
        this.$modifier = modifier;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from a fixed constant, so every restart sends the same value
        // whatever the original call used.
        ActionButtonKt.ActionButton(this.$style, this.$content, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(391));
        return Unit.INSTANCE;
    }
}
