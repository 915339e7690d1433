/*
 * Success callback for a gas-station polygon search. It holds the view model and the search
 * parameters, and passes both, plus the received List, to ShowMapViewModel.onGasStationsFound,
 * returning its result.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.gasprice.GasStationInPolygonSearchParam;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TrafficInfoImpl implements Function1 {
    public final ShowMapViewModel viewModel;
    public final GasStationInPolygonSearchParam searchParam;

    public TrafficInfoImpl(ShowMapViewModel showMapViewModel, GasStationInPolygonSearchParam gasStationInPolygonSearchParam) {
        this.viewModel = showMapViewModel;
        this.searchParam = gasStationInPolygonSearchParam;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShowMapViewModel.onGasStationsFound(this.viewModel, this.searchParam, (List) obj);
    }
}
