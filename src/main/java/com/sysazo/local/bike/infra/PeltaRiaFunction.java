/*
 * Captures a sort type and a price type at construction and applies both to each SpotResponse
 * passed to invoke, returning what sortGasStationItems produces. The two values are fixed for each
 * instance, so a different sort or price needs a new instance.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.gasstation.GasStationSearchPriceType;
import com.sysazo.local.bike.data.gasstation.GasStationSearchSortType;
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse;

import kotlin.jvm.functions.Function1;

public final class PeltaRiaFunction implements Function1 {
    public final GasStationSearchSortType sortType;
    public final GasStationSearchPriceType priceType;

    public PeltaRiaFunction(GasStationSearchSortType gasStationSearchSortType, GasStationSearchPriceType gasStationSearchPriceType) {
        this.sortType = gasStationSearchSortType;
        this.priceType = gasStationSearchPriceType;
    }

    @Override
    public final Object invoke(Object response) {
        return SpotRepository.sortGasStationItems(this.sortType, this.priceType, (SpotResponse) response);
    }
}
