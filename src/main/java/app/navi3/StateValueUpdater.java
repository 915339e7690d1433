package app.navi3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.IntSize;

public final class StateValueUpdater implements Function1 {
    public final MutableState $state;

    public StateValueUpdater(MutableState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p) {
        // Writes the event into the held state; a non-IntSize argument throws ClassCastException.
        this.$state.setValue((IntSize) p);
        return Unit.INSTANCE;
    }
}
