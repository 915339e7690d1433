/*
 * Compose content lambda of type Function2 over a Composer and an Integer that renders
 * NaviGuideComposables.NaviGuideImageButton with the modifier, click handler and enabled flag
 * captured at construction. The first argument to invoke must be a Composer or the cast throws.
 */
package app.navi3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlotA implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The leading int parameter is accepted but not stored, so it has no effect on what is drawn.
     */
    public ContentSlotA(int i, Modifier modifier, Function0 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The order differs from the constructor: RecomposeScopeImplKt.updateChangedFlags(1) and the composer come first, then
        // modifier, onClick and enabled.
        NaviGuideComposables.NaviGuideImageButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
