/*
 * Holds everything one NaviIntersectionModule call needs, namely five guidance view models or
 * holders, an enabled flag and a modifier, so the module can be rebuilt when its scope restarts.
 * invoke passes the five state objects in their stored order, then the flag and modifier, then the
 * composer and a fresh flag value built from the lowest bit alone.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.DistrictNameViewModel;
import app.navi.guidance.RouteDetailHolder;
import app.navi.guidance.TargetGuideImageViewModel;
import app.navi.guidance.TertiaryHolder;
import app.navi.guidance.WrongEntryTargetViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes {@link NaviIntersectionModules#NaviIntersectionModule} on recomposition.
 */
public final class NaviPanelContent implements Function2 {
    /**
     * The five state fields map by position to the module's first five parameters; swapping any
     * pair here changes which object feeds which slot.
     */
    public final WrongEntryTargetViewModel state;
    public final RouteDetailHolder stateB;
    public final TertiaryHolder stateC;
    public final DistrictNameViewModel stateD;
    public final TargetGuideImageViewModel stateE;
    public final boolean enabled;
    public final Modifier modifier;

    public NaviPanelContent(WrongEntryTargetViewModel state, RouteDetailHolder stateB, TertiaryHolder stateC, DistrictNameViewModel stateD, TargetGuideImageViewModel stateE, boolean enabled, Modifier modifier, int changed) {
        this.state = state;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NaviIntersectionModules.NaviIntersectionModule(this.state, stateB, stateC, stateD, stateE, enabled, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
