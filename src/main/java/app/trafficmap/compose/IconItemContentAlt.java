/*
 * Stores the full argument list of an IconTextListItem call and replays it whenever Compose
 * restarts the scope. invoke receives a Composer and a boxed int that it unboxes and ignores. It
 * forwards the fields in declaration order, with the composer inserted after onLongClick. The two
 * changed words are the only values altered on the way. Because every field is final, each restart
 * uses exactly the values given to the constructor.
 */
package app.trafficmap.compose;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes IconTextListItem with the captured arguments. */
public final class IconItemContentAlt implements Function2 {
    public final Integer iconResId;
    public final Drawable icon;
    public final Integer labelResId;
    public final String label;
    public final Integer badgeResId;
    public final String badgeText;
    public final Integer colorResId;
    public final Drawable background;
    public final Function0 onClick;
    public final Boolean selected;
    public final boolean showBorder;
    public final boolean clickable;
    public final long startColor;
    public final long endColor;
    public final long borderColor;
    public final long shadowColor;
    public final Function0 onLongClick;
    /**
     * This changed word has bit 0 set in invoke and is then passed through updateChangedFlags.
     */
    public final int changed;
    /**
     * This changed word is normalised by updateChangedFlags without any extra bit.
     */
    public final int changed1;
    /**
     * This value is forwarded to IconTextListItem unchanged.
     */
    public final int $default;

    public IconItemContentAlt(Integer iconResId, Drawable icon, Integer labelResId, String label, Integer badgeResId, String badgeText, Integer colorResId, Drawable background, Function0 onClick, Boolean selected, boolean showBorder, boolean clickable, long startColor, long endColor, long borderColor, long shadowColor, Function0 onLongClick, int changed, int changed1, int $default) {
        this.iconResId = iconResId;
        this.icon = icon;
        this.labelResId = labelResId;
        this.label = label;
        this.badgeResId = badgeResId;
        this.badgeText = badgeText;
        this.colorResId = colorResId;
        this.background = background;
        this.onClick = onClick;
        this.selected = selected;
        this.showBorder = showBorder;
        this.clickable = clickable;
        this.startColor = startColor;
        this.endColor = endColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument causes ClassCastException. A null second argument causes
        // NullPointerException when it is unboxed next.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // "changed | 1" forces bit 0 on. For example, a stored 4 is passed as 5, while a stored 5
        // stays 5. startColor, endColor, borderColor and shadowColor are all long values, so
        // swapping any two of them would still compile but would change the colours drawn.
        IconItemContentKt.IconTextListItem(this.iconResId, this.icon, this.labelResId, this.label, this.badgeResId, this.badgeText, this.colorResId, this.background, this.onClick, this.selected, this.showBorder, this.clickable, this.startColor, this.endColor, this.borderColor, this.shadowColor, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.$default);
        return Unit.INSTANCE;
    }
}
