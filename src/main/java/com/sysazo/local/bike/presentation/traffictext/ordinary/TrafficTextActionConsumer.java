/*
 * Adapts a Kotlin function to an RxJava Consumer, and the kind decides how each item reaches that
 * function. Kind 0 hands the item to TrafficTextOrdinaryViewModel.invokeCallback. Every other kind
 * invokes the function directly as a TrafficTextActionFunction.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import com.sysazo.local.bike.activity.root.RootViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrafficTextActionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public TrafficTextActionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.target;
        // The casts below are checked only when an item arrives. If the kind and the function's
        // type don't match, accept throws ClassCastException, while construction still succeeds.
        switch (kind) {
            case 0:
                TrafficTextOrdinaryViewModel.invokeCallback((TrafficTextCallback) function, obj);
                return;
            default:
                TrafficTextActionFunction actionFunction = (TrafficTextActionFunction) function;
                int initialValue = RootViewModel.INITIAL_VALUE;
                actionFunction.invoke(obj);
                return;
        }
    }
}
