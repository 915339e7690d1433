package app.navi3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import t3.p_2;

public final class StateValueSetter implements Function1 {
    public final MutableState $state;

    public StateValueSetter(MutableState state) {
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p) {
        // Writes the event into the held state; a non-p_2 argument throws ClassCastException.
        this.$state.setValue((p_2) p);
        return Unit.INSTANCE;
    }
}
