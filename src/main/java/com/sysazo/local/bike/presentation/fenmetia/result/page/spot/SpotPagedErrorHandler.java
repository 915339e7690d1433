/*
 * Kotlin error callback that keeps the view model, a flag, and a paging offset and limit, then
 * forwards a Throwable together with all four to handleSpotWordOnlineError.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import kotlin.jvm.functions.Function1;

/**
 * スポットページングエラーハンドラー
 */
public final class SpotPagedErrorHandler implements Function1 {
    public final int pageLimit;
    public final FenmeTiaResultSpotViewModel viewModel;
    public final boolean enabled;
    public final int pageOffset;

    /**
     * The ints are taken as offset then limit; both are plain ints, so swapping them at a call
     * site still compiles but hands them crosswise to the handler.
     */
    public SpotPagedErrorHandler(FenmeTiaResultSpotViewModel fenmeTiaResultSpotViewModel, boolean enabled, int pageOffset, int pageLimit) {
        this.viewModel = fenmeTiaResultSpotViewModel;
        this.enabled = enabled;
        this.pageOffset = pageOffset;
        this.pageLimit = pageLimit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultSpotViewModel.handleSpotWordOnlineError(
                this.viewModel, this.enabled, this.pageOffset, this.pageLimit, (Throwable) obj);
    }
}
