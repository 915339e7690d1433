/*
 * Kotlin function that casts its argument to Address and returns
 * SpotDetailViewModel.formatAddress's result unchanged.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.address.Address;

import kotlin.jvm.functions.Function1;

public final class AddressHandler implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return SpotDetailViewModel.formatAddress((Address) p0);
    }
}
