/*
 * Captures an ImageGuideViewModel, a visibility flag and a Modifier, and on invoke calls
 * NaviViewHost with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.navi.guidance.ImageGuideViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressContentInvoker implements Function2 {
    public final ImageGuideViewModel progress;
    public final boolean visible;
    public final Modifier modifier;

    public ProgressContentInvoker(ImageGuideViewModel imageGuideViewModel, boolean visible, Modifier modifier, int changed) {
        this.progress = imageGuideViewModel;
        this.visible = visible;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // A Composer and a non-null Integer are expected; the Integer is unboxed and dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // The mask is the fixed updateChangedFlags(1), independent of any field.
        NaviViewHostKt.NaviViewHost(progress, visible, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
