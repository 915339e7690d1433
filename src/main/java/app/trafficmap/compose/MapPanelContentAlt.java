/*
 * Stores the arguments of a ToggleItem call, which takes resource ids for its title and optional
 * description, and replays that call when Compose restarts the scope. invoke unboxes and ignores
 * its integer argument. It then forwards the fields in constructor order, with the composer after
 * $flags. Unlike the ToggleRow variant, no default mask is stored or passed, and only the two
 * changed words are altered on the way.
 */
package app.trafficmap.compose;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes ToggleItem with the captured arguments. */
public final class MapPanelContentAlt implements Function2 {
    public final int $titleResId;
    public final boolean $checked;
    public final Function1 $onToggle;
    public final androidx.compose.ui.Modifier $style;
    /**
     * This is a boxed Integer, so it may be null and is forwarded as-is.
     */
    public final Integer $descriptionResId;
    public final long $textColor;
    public final long $subTextColor;
    public final float $paddingHorizontal;
    public final float $paddingVertical;
    public final TextStyle $textStyle;
    public final float $weight;
    public final boolean $enabled;
    public final boolean $flags;
    /**
     * This is the first changed word. invoke sets bit 0 on it before normalising it.
     */
    public final int $changed;
    /**
     * This is the second changed word. It is normalised with no bit added.
     */
    public final int $changed1;

    public MapPanelContentAlt(int titleResId, boolean checked, Function1 onToggle, androidx.compose.ui.Modifier style, Integer descriptionResId, long textColor, long subTextColor, float paddingHorizontal, float paddingVertical, TextStyle textStyle, float weight, boolean enabled, boolean flags, int changed, int changed1) {
        this.$titleResId = titleResId;
        this.$checked = checked;
        this.$onToggle = onToggle;
        this.$style = style;
        this.$descriptionResId = descriptionResId;
        this.$textColor = textColor;
        this.$subTextColor = subTextColor;
        this.$paddingHorizontal = paddingHorizontal;
        this.$paddingVertical = paddingVertical;
        this.$textStyle = textStyle;
        this.$weight = weight;
        this.$enabled = enabled;
        this.$flags = flags;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument causes ClassCastException. A null second argument fails
        // when it is unboxed on the next line.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a stored $changed of 8 is sent as 9. The three float fields and the two
        // long colour fields share types, so their positions must match the ToggleItem parameters.
        ToggleRowKt.ToggleItem(this.$titleResId, this.$checked, this.$onToggle, this.$style, this.$descriptionResId, this.$textColor, this.$subTextColor, this.$paddingHorizontal, this.$paddingVertical, this.$textStyle, this.$weight, this.$enabled, this.$flags, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
