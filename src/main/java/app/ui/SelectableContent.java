/*
 * Holds one NaviTabButton call, with the selected flag, modifier, colors, shape, content lambda
 * and changed and default masks, so the tab button can be recomposed on restart. invoke keeps the
 * stored changed bits, adds the lowest bit, and forwards the defaults mask as given.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import theme.RoundedShape;
import theme.SelectableColors;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ContentLambda;

/**
 * Restart block that re-invokes {@link NaviTabComponents#NaviTabButton} on recomposition.
 */
public final class SelectableContent implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final SelectableColors colors;
    public final RoundedShape shape;
    /**
     * Content lambda handed to the button unchanged on each restart.
     */
    public final ContentLambda content;
    public final int changed;
    public final int defaults;

    public SelectableContent(boolean selected, Modifier modifier, SelectableColors colors, RoundedShape shape, ContentLambda content, int changed, int defaults) {
        this.selected = selected;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For a stored changed of 8 the value passed on is 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        NaviTabComponents.NaviTabButton(this.selected, modifier, colors, shape, content, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
