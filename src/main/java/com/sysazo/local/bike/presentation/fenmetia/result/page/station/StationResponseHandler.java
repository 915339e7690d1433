/*
 * Kotlin function that casts its argument to StationResponse and forwards it, with the captured
 * FenmeTiaResultStationViewModel and flag, to onSearchStationResponse, returning that result.
 * StationPagedErrorHandler covers the failure side through onSearchStationOnlineError.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station;

import com.sysazo.local.bike.infra.net.response.peltaria.StationResponse;

import kotlin.jvm.functions.Function1;

/**
 * ステーションレスポンスのハンドラー
 */
public final class StationResponseHandler implements Function1 {
    public final FenmeTiaResultStationViewModel viewModel;
    public final boolean enabled;

    public StationResponseHandler(FenmeTiaResultStationViewModel fenmeTiaResultStationViewModel, boolean enabled) {
        this.viewModel = fenmeTiaResultStationViewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultStationViewModel.onSearchStationResponse(
                this.viewModel, this.enabled, (StationResponse) obj);
    }
}
