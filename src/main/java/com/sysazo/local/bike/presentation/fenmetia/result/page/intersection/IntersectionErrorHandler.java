/*
 * Kotlin error callback that casts its argument to Throwable and forwards it, with the flag and
 * view model captured at construction, to the static handleSearchError; any non-Throwable argument
 * throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection;

import kotlin.jvm.functions.Function1;

/**
 * 交差点検索エラーのハンドラー
 */
public final class IntersectionErrorHandler implements Function1 {
    public final boolean enabled;
    public final FenmeTiaResultIntersectionViewModel viewModel;

    public IntersectionErrorHandler(FenmeTiaResultIntersectionViewModel fenmeTiaResultIntersectionViewModel, boolean enabled) {
        this.enabled = enabled;
        this.viewModel = fenmeTiaResultIntersectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultIntersectionViewModel.handleSearchError(
                this.enabled, this.viewModel, (Throwable) obj);
    }
}
