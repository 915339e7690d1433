/*
 * Hands each Rx value to a handler picked by kind. Kind 0 goes to
 * AddressLowerViewModel.acceptResponse with the function as an AddressLowerResponseFunction, and
 * kind 1 goes to RouteArrangeViewModel.acceptRouteResult with it as a RouteResultHandler. Any
 * other kind invokes the function directly as a MyRouteComposeFunction. Both fields are final, so
 * one instance always takes the same branch.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.myroute.compose.MyRouteComposeFunction;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeViewModel;
import com.sysazo.local.bike.presentation.routearrange.RouteResultHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several screens; {@code kind} selects which handler receives the value.
 */
public final class AddressLowerSwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLowerViewModel.acceptResponse((AddressLowerResponseFunction) this.function, obj);
                return;
            case 1:
                RouteArrangeViewModel.acceptRouteResult((RouteResultHandler) this.function, obj);
                return;
            default:
                MyRouteComposeFunction composeFunction = (MyRouteComposeFunction) this.function;
                // Reading the companion makes sure RootActivity is initialized.
                RootActivity.Companion companion = RootActivity.Companion;
                // accept returns nothing, so whatever invoke returns is dropped.
                composeFunction.invoke(obj);
                return;
        }
    }

    public AddressLowerSwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
