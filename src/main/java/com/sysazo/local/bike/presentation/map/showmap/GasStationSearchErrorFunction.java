/*
 * Error callback for a gas-station polygon search. It keeps the ShowMapViewModel and the search
 * parameters used for the request, and on invoke passes both, together with the received
 * Throwable, to ShowMapViewModel.onGasStationSearchError, returning its result.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam;

import kotlin.jvm.functions.Function1;

public final class GasStationSearchErrorFunction implements Function1 {
    public final ShowMapViewModel viewModel;
    public final GasStationInPolygonSearchParam searchParam;

    public GasStationSearchErrorFunction(ShowMapViewModel showMapViewModel, GasStationInPolygonSearchParam gasStationInPolygonSearchParam) {
        this.viewModel = showMapViewModel;
        this.searchParam = gasStationInPolygonSearchParam;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onGasStationSearchError(this.viewModel, this.searchParam, (Throwable) obj);
    }
}
