/*
 * Reruns HighwayIntersectionLargeImageArea with the UI state, sign type, elevation and modifier
 * captured at construction. This lets the composition call the intersection image area again with
 * identical arguments. No default mask is involved here. The Integer argument is only unboxed,
 * which throws NullPointerException on null, and its value is ignored.
 */
package app.navi2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntersectionImageAreaRender implements Function2 {
    public final HighwayNaviUiState $state;
    public final GuideSignType $signType;
    public final float $elevation;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public IntersectionImageAreaRender(HighwayNaviUiState highwayNaviUiState, GuideSignType guideSignType, float elevation, androidx.compose.ui.Modifier modifier, int changed) {
        this.$state = highwayNaviUiState;
        this.$signType = guideSignType;
        this.$elevation = elevation;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        num.intValue();

        // The low bit is set on the captured changed flags before they pass through
        // updateChangedFlags and on to the image area.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HighwayNaviContent.HighwayIntersectionLargeImageArea(this.$state, this.$signType, this.$elevation, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
