/*
 * Replays GuideVelocityPanel.renderVelocityInfo with a captured footer state and modifier each
 * time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final FooterState footer;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * changedFlags is dropped; renderVelocityInfo always receives the fixed value 1 through
     * updateChangedFlags.
     */
    public FooterLambda(FooterState footer, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first invoke argument must be a Composer; the second is unboxed as a Number and then
        // not used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GuideVelocityPanel.renderVelocityInfo(this.footer, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
