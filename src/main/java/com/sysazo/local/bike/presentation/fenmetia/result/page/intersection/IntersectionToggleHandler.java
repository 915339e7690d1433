/*
 * Binds one Intersection and a FenmeTiaResultIntersectionViewModel so that a later Boolean can be
 * delivered to the static onIntersectionSpotLimitChecked on
 * FenmeTiaResultIntersectionViewModel$adapter$1. invoke casts its argument to Boolean, so callers
 * must pass a Boolean or null.
 */
package com.sysazo.local.bike.presentation.fenmetia.result.page.intersection;

import com.sysazo.local.bike.data.fenmetia.Intersection;

import kotlin.jvm.functions.Function1;

/**
 * 交差点トグルハンドラー
 */
public final class IntersectionToggleHandler implements Function1 {
    public final Intersection intersection;
    public final FenmeTiaResultIntersectionViewModel viewModel;

    public IntersectionToggleHandler(FenmeTiaResultIntersectionViewModel fenmeTiaResultIntersectionViewModel, Intersection intersection) {
        this.intersection = intersection;
        this.viewModel = fenmeTiaResultIntersectionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return FenmeTiaResultIntersectionViewModel$adapter$1.onIntersectionSpotLimitChecked(
                this.intersection, this.viewModel, (Boolean) obj);
    }
}
