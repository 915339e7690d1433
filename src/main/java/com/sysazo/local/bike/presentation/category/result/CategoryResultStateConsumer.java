/*
 * An RxJava Consumer that forwards each value to one of three static handlers, chosen by id. For
 * ids 0 and 1 the callback must be a CategoryResultStateMapper, which its own id then routes to a
 * view model. Id 0 feeds the gas station error handler of CategoryResultViewModel, and id 1 feeds
 * the add-via callback of FenmeTiaTopViewModel. Any other id needs a
 * PhoneNumberResultSuccessHandler for the phone number search success handler.
 */
package com.sysazo.local.bike.presentation.category.result;

import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultSuccessHandler;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CategoryResultStateConsumer implements Consumer {
    public final int id;
    public final Function1 callback;

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                CategoryResultViewModel.invokeGasStationError((CategoryResultStateMapper) this.callback, obj);
                return;
            case 1:
                FenmeTiaTopViewModel.invokeAddViaCallback((CategoryResultStateMapper) this.callback, obj);
                return;
            default:
                PhoneNumberResultViewModel.invokeSearchSuccessHandler((PhoneNumberResultSuccessHandler) this.callback, obj);
                return;
        }
    }

    /**
     * The callback comes first and the id second.
     */
    public CategoryResultStateConsumer(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }
}
