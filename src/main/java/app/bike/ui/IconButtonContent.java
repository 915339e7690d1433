/*
 * Replays a DrawableIconButton.show call with the captured resource id, drawable, enabled state
 * and click action, using the Composer the runtime passes to invoke.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final Integer iconRes;
    public final Drawable icon;
    public final boolean enabled;
    public final Function0 onClick;

    public IconButtonContent(Integer iconRes, Drawable icon, boolean enabled, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from updateChangedFlags applied to the fixed value 7, so they do not
        // depend on the second argument invoke receives.
        DrawableIconButton.show(this.iconRes, this.icon, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
