/*
 * An RxJava Consumer that forwards each item to a held Kotlin function, with the kind choosing the
 * route. Kind 0 passes the item through TrafficTextOrdinaryViewModel.invokeListFunction, with the
 * function as a TrafficTextListFunction. Any other kind casts the function to StartupErrorIgnorer
 * and invokes it directly.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import app.root.callbacks.StartupErrorIgnorer;

import com.sysazo.local.bike.activity.root.RootViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TrafficTextListConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public TrafficTextListConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.target;
        // The function is cast only inside accept. A function that doesn't match its kind
        // therefore fails with ClassCastException on the first item, not at construction.
        switch (kind) {
            case 0:
                TrafficTextOrdinaryViewModel.invokeListFunction((TrafficTextListFunction) function, obj);
                return;
            default:
                StartupErrorIgnorer startupErrorIgnorer = (StartupErrorIgnorer) function;
                int initialValue = RootViewModel.INITIAL_VALUE;
                startupErrorIgnorer.invoke(obj);
                return;
        }
    }
}
