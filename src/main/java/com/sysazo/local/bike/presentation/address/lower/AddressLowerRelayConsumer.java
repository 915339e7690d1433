/*
 * Forwards each Rx value, together with the wrapped function, to one of three static handlers
 * chosen by kind: 0 goes to AddressLowerViewModel.acceptContents, 1 to
 * ShowMapViewModel.acceptMapResult and any other kind to RouteArrangeViewModel.acceptRouteError.
 * The function's runtime type must match the branch's cast, or accept throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeViewModel;
import com.sysazo.local.bike.presentation.routearrange.ErrorHandler;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several view models; {@code kind} selects which handler receives the value.
 */
public final class AddressLowerRelayConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both expect an AddressLowerSwitchFunction, though they hand it to
                // different view models.
                AddressLowerViewModel.acceptContents((AddressLowerSwitchFunction) this.function, obj);
                return;
            case 1:
                ShowMapViewModel.acceptMapResult((AddressLowerSwitchFunction) this.function, obj);
                return;
            default:
                RouteArrangeViewModel.acceptRouteError((ErrorHandler) this.function, obj);
                return;
        }
    }

    public AddressLowerRelayConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
