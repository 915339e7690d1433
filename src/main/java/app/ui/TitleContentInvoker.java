/*
 * Captures a DistrictNameViewModel and a Modifier, and on invoke calls TrafficTextRoadHost.show
 * with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.DistrictNameViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleContentInvoker implements Function2 {
    public final DistrictNameViewModel title;
    public final Modifier modifier;

    public TitleContentInvoker(DistrictNameViewModel districtNameViewModel, Modifier modifier, int changed) {
        this.title = districtNameViewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer, whose value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is the fixed updateChangedFlags(49), so no stored value changes it.
        TrafficTextRoadHost.show(title, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
