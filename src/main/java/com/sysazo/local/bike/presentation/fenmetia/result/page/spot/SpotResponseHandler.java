/*
 * Kotlin function that casts its argument to SpotResponse and forwards it, with the captured
 * FenmeTiaResultSpotViewModel and flag, to the static handleSpotAddressResponse. It is the success
 * counterpart of SpotErrorHandler, which sends failures to handleSpotAddressError.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse;

import kotlin.jvm.functions.Function1;

/**
 * スポット住所レスポンスハンドラー
 */
public final class SpotResponseHandler implements Function1 {
    public final FenmeTiaResultSpotViewModel viewModel;
    public final boolean enabled;

    public SpotResponseHandler(FenmeTiaResultSpotViewModel fenmeTiaResultSpotViewModel, boolean enabled) {
        this.viewModel = fenmeTiaResultSpotViewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultSpotViewModel.handleSpotAddressResponse(
                this.viewModel, this.enabled, (SpotResponse) obj);
    }
}
