/*
 * Stores the arguments of a ToggleRow call so that Compose can run it again when the scope
 * restarts. invoke is called with a Composer and a boxed int. The int is unboxed and not used.
 * Each stored field is then passed to ToggleRow in constructor order, with the composer after
 * $onClick. Only the two changed words are transformed on the way. The fields are final, so a
 * restart cannot change what is drawn unless a new instance is built.
 */
package app.trafficmap.compose;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes ToggleRow with the captured arguments. */
public final class MapPanelContent implements Function2 {
    public final String $title;
    public final boolean $checked;
    /**
     * Receives the new checked value when the row is toggled.
     */
    public final Function1 $onToggle;
    public final androidx.compose.ui.Modifier $style;
    public final String $tag;
    public final long $textColor;
    public final long $subTextColor;
    public final float $paddingHorizontal;
    public final float $paddingVertical;
    public final TextStyle $textStyle;
    public final float $weight;
    public final boolean $enabled;
    public final String $description;
    public final boolean $clickable;
    public final Function0 $onClick;
    /**
     * This is the first changed-flag word. It has bit 0 set and is normalised in invoke before
     * ToggleRow sees it.
     */
    public final int $changed;
    /**
     * This is the second changed-flag word. It is normalised without setting any bit.
     */
    public final int $changed1;
    /**
     * This value reaches ToggleRow unchanged.
     */
    public final int $default;

    public MapPanelContent(String title, boolean checked, Function1 onToggle, androidx.compose.ui.Modifier style, String tag, long textColor, long subTextColor, float paddingHorizontal, float paddingVertical, TextStyle textStyle, float weight, boolean enabled, String description, boolean clickable, Function0 onClick, int changed, int changed1, int $default) {
        this.$title = title;
        this.$checked = checked;
        this.$onToggle = onToggle;
        this.$style = style;
        this.$tag = tag;
        this.$textColor = textColor;
        this.$subTextColor = subTextColor;
        this.$paddingHorizontal = paddingHorizontal;
        this.$paddingVertical = paddingVertical;
        this.$textStyle = textStyle;
        this.$weight = weight;
        this.$enabled = enabled;
        this.$description = description;
        this.$clickable = clickable;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a non-Composer. Unboxing a null second argument
        // on the next line throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // "$changed | 1" sets bit 0. For example, 2 becomes 3, and 3 stays 3. $textColor and
        // $subTextColor are both long, and $paddingHorizontal, $paddingVertical and $weight are
        // all float, so their order here must match the ToggleRow parameters.
        ToggleRowKt.ToggleRow(this.$title, this.$checked, this.$onToggle, this.$style, this.$tag, this.$textColor, this.$subTextColor, this.$paddingHorizontal, this.$paddingVertical, this.$textStyle, this.$weight, this.$enabled, this.$description, this.$clickable, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
