/*
 * Holds an emergency-call view model and a modifier for a ViewModelHost call. On each invoke it
 * renders them through ViewModelHostKt.ViewModelHost with the supplied Composer and returns
 * Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.map.ui2.EmergencyCallViewModel2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final EmergencyCallViewModel2 item;
    public final Modifier modifier;

    public ItemLambda(EmergencyCallViewModel2 item, Modifier modifier, int i) {
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed mask starts from the constant 1, so it is the same on every call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ViewModelHostKt.ViewModelHost(this.item, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
