/*
 * An RxJava Consumer that forwards each emitted value to one of three static handlers, chosen by
 * id: 0 goes to the gas station success handler of CategoryResultViewModel, 1 to the route search
 * callback of FenmeTiaTopViewModel, and any other id to the insert handler of
 * PhoneNumberResultViewModel. The stored callback is cast separately in each branch, so its
 * runtime type must match what that id expects.
 */
package com.sysazo.local.bike.presentation.category.result;

import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;
import com.sysazo.local.bike.presentation.fenmetia.top.TopErrorHandler;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CategoryResultConsumer implements Consumer {
    public final int id;
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                CategoryResultViewModel.invokeGasStationSuccess((BikeModelDatabaseLambda) this.callback, obj);
                return;
            case 1:
                FenmeTiaTopViewModel.invokeRouteSearchCallback((TopErrorHandler) this.callback, obj);
                return;
            default:
                PhoneNumberResultViewModel.invokeInsertViaConsumer((TopErrorHandler) this.callback, obj);
                return;
        }
    }

    /**
     * The callback comes first and the id second.
     */
    public CategoryResultConsumer(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }
}
