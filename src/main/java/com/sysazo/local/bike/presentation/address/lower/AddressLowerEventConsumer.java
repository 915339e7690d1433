/*
 * An RxJava Consumer that forwards each event in one of two ways chosen by mode. Mode 0 passes the
 * function and the event to AddressLowerViewModel.acceptAddressListNext. Any other mode invokes
 * the function directly on the event. In both cases the function must be a LambdaDispatcher, or
 * the cast throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.activity.root.RootActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AddressLowerEventConsumer implements Consumer {
    public final int mode;
    public final Function1 function;

    public AddressLowerEventConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object event) {
        switch (mode) {
            case 0:
                AddressLowerViewModel.acceptAddressListNext((LambdaDispatcher) function, event);
                return;
            default:
                RootActivity.Companion companion = RootActivity.Companion;
                ((LambdaDispatcher) function).invoke(event);
                return;
        }
    }
}
