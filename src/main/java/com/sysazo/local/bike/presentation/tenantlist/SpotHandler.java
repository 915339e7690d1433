/*
 * A Kotlin one-argument function bound to one TenantListViewModel. Each call casts its argument to
 * Spot and passes the view model and the spot to TenantListViewModel.applySpotResult, returning
 * that result.
 */
package com.sysazo.local.bike.presentation.tenantlist;

import com.sysazo.local.bike.data.Spot;

import kotlin.jvm.functions.Function1;

public final class SpotHandler implements Function1 {
    public final TenantListViewModel viewModel;

    public SpotHandler(TenantListViewModel tenantListViewModel) {
        this.viewModel = tenantListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return TenantListViewModel.applySpotResult(this.viewModel, (Spot) obj);
    }
}
