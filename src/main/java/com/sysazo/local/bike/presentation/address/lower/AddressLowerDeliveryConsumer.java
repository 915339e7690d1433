/*
 * Routes each Rx value to one of two static handlers chosen by an int fixed at construction. Kind
 * 0 passes the wrapped function, cast to AddressLowerMappingFunction, to
 * AddressLowerViewModel.acceptLoadError. Every other kind passes it, cast to ShowMapUnitFunction,
 * to ShowMapViewModel.acceptShowMapUnit.
 */
package com.sysazo.local.bike.presentation.address.lower;

import com.sysazo.local.bike.presentation.map.showmap.ShowMapViewModel;
import com.sysazo.local.bike.presentation.map.showmap.ShowMapUnitFunction;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several view models; {@code kind} selects which handler receives the value.
 */
public final class AddressLowerDeliveryConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLowerViewModel.acceptLoadError((AddressLowerMappingFunction) this.function, obj);
                return;
            // Any kind other than 0 lands here, so the function must then be a ShowMapUnitFunction
            // or the cast throws ClassCastException.
            default:
                ShowMapViewModel.acceptShowMapUnit((ShowMapUnitFunction) this.function, obj);
                return;
        }
    }

    public AddressLowerDeliveryConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
