package com.sysazo.local.bike.presentation.traffictext.highway;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a function with a kind selector. kind is fixed at construction, so each instance always
 * takes the same branch in accept.
 */
public final class HighwayConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public HighwayConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    // kind 0 routes the value through the view model; any other kind invokes the function directly
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TrafficTextHighwayViewModel.invokeAction(this.function, obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
