/*
 * Repeats IconButtonKt.iconButton with the stored modifier, $badgeCount, enabled flag and click
 * callback, using the Composer from the first invoke argument.
 */
package app.bike.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleIconButtonLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final Integer $badgeCount;

    public ToggleIconButtonLambda(Modifier modifier, Integer num, boolean z, Function0 function0, int i) {
        this.$modifier = modifier;
        this.$badgeCount = num;
        this.$enabled = z;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The flags are the fixed constant 3505 passed through updateChangedFlags. No field
        // contributes to them, so every call sends the same value.
        IconButtonKt.iconButton(this.$modifier, this.$badgeCount, this.$enabled, this.$onClick,
                (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3505));
        return Unit.INSTANCE;
    }
}
