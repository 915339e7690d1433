/*
 * Kotlin error callback holding the station view model, a flag, and a paging offset and limit.
 * invoke casts its argument to Throwable and passes it last, after those four values, to
 * onSearchStationOnlineError.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.station;

import kotlin.jvm.functions.Function1;

/**
 * ステーションページングエラーのハンドラー
 */
public final class StationPagedErrorHandler implements Function1 {
    public final int pageLimit;
    public final FenmeTiaResultStationViewModel viewModel;
    public final boolean enabled;
    public final int pageOffset;

    /**
     * The two ints arrive as offset then limit and are stored under those names; since both are
     * plain ints, callers must keep that order themselves.
     */
    public StationPagedErrorHandler(FenmeTiaResultStationViewModel fenmeTiaResultStationViewModel, boolean enabled, int pageOffset, int pageLimit) {
        this.viewModel = fenmeTiaResultStationViewModel;
        this.enabled = enabled;
        this.pageOffset = pageOffset;
        this.pageLimit = pageLimit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultStationViewModel.onSearchStationOnlineError(
                this.viewModel,
                this.enabled,
                this.pageOffset,
                this.pageLimit,
                (Throwable) obj
        );
    }
}
