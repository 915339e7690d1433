/*
 * Captures the arguments of one IconTextButton2.iconTextButton call, from the modifier through the
 * two flag words, and repeats that call when invoked. The second invoke argument must be a Number;
 * it is unboxed and not used further.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckableIconTextLambda implements Function2 {
    public final boolean $checked;
    public final Function0 $onCheckedChange;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $text;
    public final Integer $iconRes;
    public final Integer $textRes;
    public final Drawable $icon;

    /**
     * None of iconRes, text, textRes or icon is checked for null here; each is stored and later
     * passed on exactly as received.
     */
    public CheckableIconTextLambda(Modifier modifier, Integer num, String str, Integer num2, Drawable drawable, boolean z, Function0 function0, int i, int i2) {
        this.$modifier = modifier;
        this.$iconRes = num;
        this.$text = str;
        this.$textRes = num2;
        this.$icon = drawable;
        this.$checked = z;
        this.$onCheckedChange = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments follow the constructor order, with the composer inserted just before the
        // flags. $$changed is ORed with 1 and $$default passes unchanged.
        IconTextButton2.iconTextButton(this.$modifier, this.$iconRes, this.$text, this.$textRes, this.$icon, this.$checked, this.$onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
