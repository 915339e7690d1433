/*
 * Captures everything an IconRowButton.show call needs, along with two flag values: the modifier,
 * both icon sources, the label, the tint resource, the colors, the button style and the click
 * action. It replays that call each time the Compose runtime invokes it with a Composer.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import components.ButtonConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import tint.IconTint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconRowContent implements Function2 {
    public final Modifier modifier;
    public final Integer iconRes;
    public final String label;
    public final Integer iconTintRes;
    public final Drawable icon;
    public final boolean enabled;
    public final IconTint colors;
    public final ButtonConfig style;
    public final Function0 onClick;
    /**
     * Flags recorded at the original call site. Only this value is adjusted before it is reused.
     */
    public final int changedFlags;
    /**
     * Second flag value. This class forwards it unchanged as the last argument.
     */
    public final int extraChangedFlags;

    public IconRowContent(Modifier modifier, Integer iconRes, String label, Integer iconTintRes, Drawable icon, boolean enabled, IconTint colors, ButtonConfig style,
            Function0 onClick, int changedFlags, int extraChangedFlags) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.label = label;
        this.iconTintRes = iconTintRes;
        this.icon = icon;
        this.enabled = enabled;
        this.colors = colors;
        this.style = style;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags | 1 sets bit 0 before updateChangedFlags runs; for example, 0 becomes 1 and
        // 6 becomes 7. extraChangedFlags goes through exactly as stored, and the second argument
        // of invoke is not consulted.
        IconRowButton.show(this.modifier, this.iconRes, this.label, this.iconTintRes, this.icon, this.enabled, this.colors, this.style, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
