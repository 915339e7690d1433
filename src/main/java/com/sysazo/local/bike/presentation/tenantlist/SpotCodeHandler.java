/*
 * Adapts a Kotlin one-argument function to TenantListViewModel.wordToLookahead, casting each
 * argument to String first.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import kotlin.jvm.functions.Function1;

public final class SpotCodeHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TenantListViewModel.wordToLookahead((String) obj);
    }
}
