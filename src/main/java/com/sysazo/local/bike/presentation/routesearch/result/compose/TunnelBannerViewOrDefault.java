package com.sysazo.local.bike.presentation.routesearch.result.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;

public final class TunnelBannerViewOrDefault implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;

    public TunnelBannerViewOrDefault(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 returns the default avoid action; any other value builds a new LazyListState(0, 0) on
        // every call.
        switch (this.variant) {
            case 0:
                return TunnelAvoidanceBannerView.defaultAvoidAction();
            default:
                return new LazyListState(0, 0);
        }
    }
}
