/*
 * Stores the arguments of a SettingValueRow call, a title resource, a value text, a checked state,
 * a description and a click callback, and reruns that call when Compose restarts the scope.
 */
package app.trafficmap.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes SettingValueRow with the captured arguments. */
public final class TextRowContent implements Function2 {
    public final int $titleResId;
    public final String $value;
    public final boolean $checked;
    public final String $description;
    public final Function0 $onClick;
    public final int $default;

    /**
     * Only the title, value, checked state, description, callback and $default are kept for the
     * rerun.
     */
    public TextRowContent(int titleResId, String value, boolean checked, String description, Function0 onClick, int changed, int $default) {
        this.$titleResId = titleResId;
        this.$value = value;
        this.$checked = checked;
        this.$description = description;
        this.$onClick = onClick;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags passed here are a fixed constant, normalised by updateChangedFlags,
        // rather than a stored field. $default is forwarded unchanged. The integer argument of
        // invoke is unboxed and ignored.
        SettingValueRowKt.SettingValueRow(this.$titleResId, this.$value, this.$checked, this.$description, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(3127), this.$default);
        return Unit.INSTANCE;
    }
}
