/*
 * Captures a GuidePointPanelViewModel, a Modifier, an item callback and an int, and on invoke
 * calls InflatedViewWithCallback with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuidePointPanelViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentInvoker implements Function2 {
    public final GuidePointPanelViewModel items;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final int flags;

    public ListContentInvoker(GuidePointPanelViewModel guidePointPanelViewModel, Modifier modifier, Function1 onItemClick, int changed, int flags) {
        this.items = guidePointPanelViewModel;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer, whose value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The change mask is the fixed updateChangedFlags(1); the stored flags is passed unchanged
        // as the final argument.
        InflatedViewWithCallbackKt.InflatedViewWithCallback(items, modifier, onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(1), flags);
        return Unit.INSTANCE;
    }
}
