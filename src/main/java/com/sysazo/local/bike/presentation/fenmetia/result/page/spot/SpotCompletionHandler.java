/*
 * Kotlin function that casts its argument to Unit and hands it, with the held
 * FenmeTiaResultSpotViewModel, to the static onFilterValuesChanged, returning whatever that call
 * returns.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * スポット完了のハンドラー
 */
public final class SpotCompletionHandler implements Function1 {
    public final FenmeTiaResultSpotViewModel viewModel;

    public SpotCompletionHandler(FenmeTiaResultSpotViewModel fenmeTiaResultSpotViewModel) {
        this.viewModel = fenmeTiaResultSpotViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultSpotViewModel.onFilterValuesChanged(
                this.viewModel, (Unit) obj);
    }
}
