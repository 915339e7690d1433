/*
 * Captures a LaneViewModelBase and a Modifier, and on invoke calls InflaterHost with them and the
 * Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.LaneViewModelBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconContentInvoker implements Function2 {
    public final LaneViewModelBase icon;
    public final Modifier modifier;

    public IconContentInvoker(LaneViewModelBase laneViewModelBase, Modifier modifier, int changed) {
        this.icon = laneViewModelBase;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The second argument must be a non-null Integer; its value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is the constant updateChangedFlags(49), not taken from any field.
        InflaterHostKt.InflaterHost(icon, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
