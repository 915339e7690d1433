/*
 * A Kotlin Function1 that captures a sort type, a price-type filter, a SpotRepository and an
 * updated-date filter at construction. For each SpotResponse passed to invoke, it forwards all
 * five values to the static SpotRepository.t, which receives the repository instance as an
 * explicit argument.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.gasprice.GasPriceMapSearchPriceUpdatedDateFilterType;
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchPriceTypeFilter;
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType;
import com.sysazo.local.bike.infra.net.response.peltaria.SpotResponse;

import kotlin.jvm.functions.Function1;

public final class GasPriceSearchFunction
implements Function1 {
    public final GasPriceMapSearchPriceTypeFilter priceTypeFilter;
    public final SpotRepository spotRepository;
    public final GasPriceMapSearchSortType sortType;
    public final GasPriceMapSearchPriceUpdatedDateFilterType updatedDateFilter;

    /**
     * The parameter order here (sort, price filter, repository, date filter) differs from the
     * order in which the fields are declared, so callers must follow the parameter order.
     */
    public GasPriceSearchFunction(GasPriceMapSearchSortType gasPriceMapSearchSortType, GasPriceMapSearchPriceTypeFilter gasPriceMapSearchPriceTypeFilter, SpotRepository spotRepository, GasPriceMapSearchPriceUpdatedDateFilterType gasPriceMapSearchPriceUpdatedDateFilterType) {
        this.sortType = gasPriceMapSearchSortType;
        this.priceTypeFilter = gasPriceMapSearchPriceTypeFilter;
        this.spotRepository = spotRepository;
        this.updatedDateFilter = gasPriceMapSearchPriceUpdatedDateFilterType;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to SpotResponse, so an argument of any other type throws
        // ClassCastException.
        return SpotRepository.t(this.sortType, this.priceTypeFilter, this.spotRepository, this.updatedDateFilter, (SpotResponse)object);
    }
}
