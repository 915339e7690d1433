/*
 * Replays InflaterHost with a captured map pin state and modifier when invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uimodel.MapPinState;

public final class MapPinLambda implements Function2 {
    public final MapPinState pin;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public MapPinLambda(MapPinState pin, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.pin = pin;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The captured flags get their lowest bit forced on, so 0 becomes 1; the second invoke
        // argument is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        InflaterHostKt.InflaterHost(this.pin, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
