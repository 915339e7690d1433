/*
 * Wraps a call to MapHeaderSearchBoxTrailing as a two-argument function taking a Composer, so the
 * call can be replayed with the captured enabled, loading and onClick values.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    /**
     * Given at construction; invoke forces its lowest bit on, so 4 becomes 5.
     */
    public final int changedFlags;

    public ActionButtonLambda(boolean enabled, boolean loading, Function0 onClick, int changedFlags) {
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is ignored; only changedFlags, with its lowest bit set, feeds
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MapHeaderSearchBoxKt.MapHeaderSearchBoxTrailing(this.enabled, loading, onClick, composer, changed);
        // Unit is returned because Function2 must yield an object.
        return Unit.INSTANCE;
    }
}
