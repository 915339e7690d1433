/*
 * Kotlin function that casts its argument to IntersectionResponse and passes it, with the captured
 * view model and flag, to the static handleSearchResponse, returning that result. The view model
 * comes first there, then the flag, the reverse of IntersectionErrorHandler's order.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection;

import com.sysazo.local.bike.infra.net.response.peltaria.IntersectionResponse;

import kotlin.jvm.functions.Function1;

/**
 * 交差点検索レスポンス結果のハンドラー
 */
public final class IntersectionResponseHandler implements Function1 {
    public final FenmeTiaResultIntersectionViewModel viewModel;
    public final boolean enabled;

    public IntersectionResponseHandler(FenmeTiaResultIntersectionViewModel viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultIntersectionViewModel.handleSearchResponse(
                this.viewModel, this.enabled, (IntersectionResponse) obj);
    }
}
