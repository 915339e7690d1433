package com.sysazo.local.bike.presentation.other.compose;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navi2.HighwayNaviContent;

// Several lambda bodies share this class; the selector picks which one runs.
public final class OtherTopSwitchAction implements Function0 {
    public final int selector;
    public final Object target;

    public OtherTopSwitchAction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Selector 0 needs a Function1 target, 1 needs a Function0, and any other value needs a
        // Density.
        switch (this.selector) {
            case 0:
                return OtherTopScreenKt.onTrafficMapClick((Function1) this.target);
            case 1:
                ((Function0) this.target).invoke();
                // Runs the wrapped callback and returns Unit, because Function0 must return a
                // value.
                return Unit.INSTANCE;
            default:
                return ((Density) this.target).h1(HighwayNaviContent.ImageSize);
        }
    }
}
