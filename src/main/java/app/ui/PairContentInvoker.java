/*
 * Captures a RoadCategoryViewModel, a RoadCategoryListener and a Modifier, and on invoke passes
 * them to ViewBindingHost.show with the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.RoadCategoryListener;
import app.navi.guidance.RoadCategoryViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairContentInvoker implements Function2 {
    /**
     * Passed to ViewBindingHost.show first, with second right after it.
     */
    public final RoadCategoryViewModel first;
    public final RoadCategoryListener second;
    public final Modifier modifier;

    public PairContentInvoker(RoadCategoryViewModel roadCategoryViewModel, RoadCategoryListener roadCategoryListener, Modifier modifier, int changed) {
        this.first = roadCategoryViewModel;
        this.second = roadCategoryListener;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts need a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is fixed at updateChangedFlags(1).
        ViewBindingHost.show(first, second, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
