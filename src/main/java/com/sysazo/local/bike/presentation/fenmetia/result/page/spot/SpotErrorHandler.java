/*
 * Kotlin error callback that casts its argument to Throwable and forwards it to the static
 * handleSpotAddressError. It passes the flag captured at construction first, then the
 * FenmeTiaResultSpotViewModel.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import kotlin.jvm.functions.Function1;

/**
 * スポットエラーのハンドラー
 */
public final class SpotErrorHandler implements Function1 {
    public final boolean enabled;
    public final FenmeTiaResultSpotViewModel viewModel;

    public SpotErrorHandler(FenmeTiaResultSpotViewModel fenmeTiaResultSpotViewModel, boolean enabled) {
        this.enabled = enabled;
        this.viewModel = fenmeTiaResultSpotViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultSpotViewModel.handleSpotAddressError(
                this.enabled, this.viewModel, (Throwable) obj);
    }
}
