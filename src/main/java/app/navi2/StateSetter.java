package app.navi2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.IntSize;

public final class StateSetter implements Function1 {
    public final MutableState $height$delegate;

    public StateSetter(MutableState heightState) {
        this.$height$delegate = heightState;
    }

    @Override
    public final Object invoke(Object size) {
        // Any argument other than an IntSize throws ClassCastException. The value replaces
        // the height state.
        this.$height$delegate.setValue((IntSize) size);
        return Unit.INSTANCE;
    }
}
