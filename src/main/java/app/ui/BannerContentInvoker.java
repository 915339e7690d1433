/*
 * Captures a GuidanceBaseViewModel, a Modifier and a visibility flag, and on invoke hands them to
 * RoadTextPanel along with the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.GuidanceBaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BannerContentInvoker implements Function2 {
    public final GuidanceBaseViewModel banner;
    public final Modifier modifier;
    public final boolean visible;

    public BannerContentInvoker(int changed, Modifier modifier, GuidanceBaseViewModel guidanceBaseViewModel, boolean visible) {
        this.banner = guidanceBaseViewModel;
        this.modifier = modifier;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // The casts need a Composer and a non-null Integer; the Integer's value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // 129 | 256 is 385, a constant not drawn from any field.
        int changed = RecomposeScopeImplKt.updateChangedFlags(129 | 256);
        // RoadTextPanel takes the mask and Composer first, then modifier, banner and visible.
        RoadTextPanelsKt.RoadTextPanel(changed, composer, modifier, banner, visible);
        return Unit.INSTANCE;
    }
}
