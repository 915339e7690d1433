/*
 * Kotlin function that casts its argument to Unit and passes it, with the held
 * FenmeTiaResultStationViewModel, to the static onFenmeTiaSearchAction, then returns that result.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ステーション完了のハンドラー
 */
public final class StationCompletionHandler implements Function1 {
    public final FenmeTiaResultStationViewModel viewModel;

    public StationCompletionHandler(FenmeTiaResultStationViewModel fenmeTiaResultStationViewModel) {
        this.viewModel = fenmeTiaResultStationViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultStationViewModel.onFenmeTiaSearchAction(
                this.viewModel, (Unit) obj);
    }
}
