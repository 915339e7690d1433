/*
 * Stores the arguments of a DrawableButton.show call, including two flag values, so that the
 * Compose runtime can replay the call with the Composer it passes to invoke.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawableButtonContent implements Function2 {
    public final Modifier modifier;
    public final Integer iconRes;
    public final Drawable icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraChangedFlags;

    public DrawableButtonContent(Modifier modifier, Integer iconRes, Drawable icon, boolean enabled, Function0 onClick, int changedFlags, int extraChangedFlags) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first flag value has bit 0 set before updateChangedFlags processes it; a stored 4,
        // for example, becomes 5. The second flag value is passed through untouched. The second
        // argument to invoke is not used for either value.
        DrawableButton.show(this.modifier, this.iconRes, this.icon, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
