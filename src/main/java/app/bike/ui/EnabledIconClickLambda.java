/*
 * Repeats IconButton.drawIconButton with the stored text resource, icon, enabled flag and click
 * callback, passing the Composer from the first invoke argument.
 */
package app.bike.ui;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnabledIconClickLambda implements Function2 {
    public final Integer $textRes;
    public final Drawable $icon;
    public final boolean $enabled;
    public final Function0 $onClick;

    public EnabledIconClickLambda(Integer num, Drawable drawable, boolean z, Function0 function0, int i) {
        this.$textRes = num;
        this.$icon = drawable;
        this.$enabled = z;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags are always updateChangedFlags(7), a constant not derived from any field, so
        // every call sends the same value.
        IconButton.drawIconButton(this.$textRes, this.$icon, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
