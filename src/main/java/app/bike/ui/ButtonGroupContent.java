/*
 * Captures every argument of an IconTextButton.show call so the button can be drawn later, when
 * the Compose runtime calls invoke with a Composer. invoke forwards the ten stored values in
 * constructor order, followed by that composer and a flags value.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import tint.IconTint;
import widgets.LabelStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonGroupContent implements Function2 {
    public final Integer iconRes;
    public final String label;
    public final Integer iconTintRes;
    public final Drawable icon;
    public final boolean enabled;
    public final boolean checked;
    public final IconTint colors;
    public final float borderWidth;
    public final LabelStyle textStyle;
    public final Function0 onClick;

    public ButtonGroupContent(Integer iconRes, String label, Integer iconTintRes, Drawable icon, boolean enabled, boolean checked, IconTint colors, float borderWidth, LabelStyle textStyle,
            Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.label = label;
        this.iconTintRes = iconTintRes;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.textStyle = textStyle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed on come from updateChangedFlags applied to the fixed value 7, so they
        // are the same on every call whatever second argument invoke receives. A caller that needs
        // different flags must change this constant, because the stored fields carry no flags.
        IconTextButton.show(this.iconRes, this.label, this.iconTintRes, this.icon, this.enabled, this.checked, this.colors, this.borderWidth, this.textStyle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
