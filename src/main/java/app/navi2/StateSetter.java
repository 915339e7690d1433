package app.navi2;

import k1.ArrivalTimeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import t3.NaviSizeValue;

public final class StateSetter implements Function1 {
    public final ArrivalTimeScope $height$delegate;

    public StateSetter(ArrivalTimeScope arrivalTimeScope) {
        this.$height$delegate = arrivalTimeScope;
    }

    @Override
    public final Object invoke(Object size) {
        // Any argument other than a NaviSizeValue throws ClassCastException. The value replaces
        // the height state.
        this.$height$delegate.setValue((NaviSizeValue) size);
        return Unit.INSTANCE;
    }
}
