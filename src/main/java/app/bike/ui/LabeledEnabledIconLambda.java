/*
 * Keeps the arguments of one ActionSheetItemView.drawItem call and repeats it, in constructor
 * order, with the Composer passed as the first invoke argument.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledEnabledIconLambda implements Function2 {
    public final String $label;
    public final Integer $iconRes;
    public final Integer $textRes;
    public final Drawable $icon;
    /**
     * $enabled and $selected are separate booleans forwarded as the fifth and sixth arguments;
     * this class neither combines nor checks them.
     */
    public final boolean $enabled;
    public final boolean $selected;
    public final Function0 $onClick;

    public LabeledEnabledIconLambda(String str, Integer num, Integer num2, Drawable drawable, boolean z, boolean z2, Function0 function0, int i) {
        this.$label = str;
        this.$iconRes = num;
        this.$textRes = num2;
        this.$icon = drawable;
        this.$enabled = z;
        this.$selected = z2;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are fixed at updateChangedFlags(7) on every call, independent of $enabled,
        // $selected or any other field.
        ActionSheetItemView.drawItem(this.$label, this.$iconRes, this.$textRes, this.$icon, this.$enabled, this.$selected, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
