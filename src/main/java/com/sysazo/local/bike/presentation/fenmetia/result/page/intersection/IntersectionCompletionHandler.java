/*
 * Adapts a FenmeTiaResultIntersectionViewModel to a one-argument Kotlin function. invoke casts its
 * argument to Unit and passes it, with the held view model, to the static onFenmeTiaSearchAction,
 * then returns that call's result.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 交差点検索完了ハンドラー
 */
public final class IntersectionCompletionHandler implements Function1 {
    public final FenmeTiaResultIntersectionViewModel viewModel;

    public IntersectionCompletionHandler(FenmeTiaResultIntersectionViewModel fenmeTiaResultIntersectionViewModel) {
        this.viewModel = fenmeTiaResultIntersectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultIntersectionViewModel.onFenmeTiaSearchAction(this.viewModel, (Unit) obj);
    }
}
