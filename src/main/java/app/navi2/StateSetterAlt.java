package app.navi2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.IntSize;

public final class StateSetterAlt implements Function1 {
    public final MutableState $width$delegate;

    public StateSetterAlt(MutableState widthState) {
        this.$width$delegate = widthState;
    }

    @Override
    public final Object invoke(Object size) {
        // Any argument other than an IntSize throws ClassCastException. The value replaces
        // the width state.
        this.$width$delegate.setValue((IntSize) size);
        return Unit.INSTANCE;
    }
}
