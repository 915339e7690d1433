/*
 * Casts its argument to Throwable and returns whatever the static word-search error handler gives
 * back for it.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import kotlin.jvm.functions.Function1;

public final class SearchTopErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AddressSearchTopViewModel.onWordSearchError((Throwable) obj);
    }
}
