/*
 * Repeats ClickableContainerKt.ClickableContainer with the modifier, click callback, content and
 * change flags captured at construction, taking the Composer from the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContentLambda implements Function2 {
    public final Function2 $content;
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onClick;

    /**
     * The changed value is kept exactly as given. Bit 0 is added only at invoke time, so the field
     * carries it only if the caller already set it.
     */
    public ClickableContentLambda(Modifier modifier, Function0 onClick, Function2 content, int changed) {
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // obj must be an Composer. $$changed | 1 becomes the flags.
        ClickableContainerKt.ClickableContainer(this.$modifier, this.$onClick, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
