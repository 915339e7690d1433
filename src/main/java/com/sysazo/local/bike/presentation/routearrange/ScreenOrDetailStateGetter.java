/*
 * Deferred state read for Function0 callers: kind 0 returns RouteArrangeScreenKt.screenState of a
 * RouteArrangeViewModel, and any other kind returns SpotDetailViewModel.detailState of a
 * SpotDetailViewModel.
 */
package com.sysazo.local.bike.presentation.routearrange;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class ScreenOrDetailStateGetter implements Function0 {

    // Selects which view model the state is read from.
    public final int kind;

    /**
     * Held as the common ViewModel type and cast according to kind, so a mismatched pair throws
     * ClassCastException on invoke.
     */
    public final ViewModel viewModel;

    public ScreenOrDetailStateGetter(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RouteArrangeScreenKt.screenState((RouteArrangeViewModel) this.viewModel);
            default:
                return SpotDetailViewModel.detailState((SpotDetailViewModel) this.viewModel);
        }
    }
}
