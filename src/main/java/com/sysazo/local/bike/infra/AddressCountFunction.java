/*
 * Adapts a Kotlin Function1 so that each argument passed to invoke is cast to AddressCountResponse
 * and handed to SpotRepository.B, and that call's result is returned.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.response.peltaria.AddressCountResponse;

import kotlin.jvm.functions.Function1;

public final class AddressCountFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SpotRepository.B((AddressCountResponse) obj);
    }
}
