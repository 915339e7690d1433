/*
 * No-argument callback holding no state, returning whatever
 * TunnelAvoidanceBannerView.defaultCancelAction returns on each call.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

public final class TunnelAvoidanceBannerContentB implements Function0 {
    @Override
    public final Object invoke() {
        return TunnelAvoidanceBannerView.defaultCancelAction();
    }
}
