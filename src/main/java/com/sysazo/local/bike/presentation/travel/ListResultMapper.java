/*
 * Adapts the view model and page given at construction into a one-argument function. invoke casts
 * its argument to List and returns the result of TravelWebViewViewModel.handleRallyListForConfirm,
 * called with the view model, page and list in that order.
 */
package com.sysazo.local.bike.presentation.travel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListResultMapper implements Function1 {
    public final TravelWebViewViewModel viewModel;
    public final Integer page;

    public ListResultMapper(TravelWebViewViewModel travelWebViewViewModel, Integer num) {
        this.viewModel = travelWebViewViewModel;
        this.page = num;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = this.page;
        List list = (List) obj;
        return TravelWebViewViewModel.handleRallyListForConfirm(this.viewModel, num, list);
    }
}
