/*
 * Captures a boxed count, an index, a Modifier and two masks, and on invoke calls
 * GuideListKt.GuidePointIcon with them and the Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CountContentInvoker implements Function2 {
    public final Integer count;
    public final int index;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    public CountContentInvoker(Integer count, int index, Modifier modifier, int flags, int extraFlags) {
        this.count = count;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object numArg) {
        // Requires a Composer and a non-null Integer, whose value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) numArg).intValue();
        // Only flags is adjusted: flags 0 yields updateChangedFlags(1), and extraFlags goes on as
        // stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        GuideListKt.GuidePointIcon(count, index, modifier, composer, changed, extraFlags);
        return Unit.INSTANCE;
    }
}
