/*
 * Pairs the address autocomplete view model with the query, so that the List of matches produced
 * later is delivered to onInputWordResult along with the text that was searched.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutocompleteResultMapper implements Function1 {
    public final AddressAutocompleteViewModel viewModel;
    public final String query;

    public AutocompleteResultMapper(AddressAutocompleteViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = this.query;
        List list = (List) obj;
        return AddressAutocompleteViewModel.onInputWordResult(this.viewModel, query, list);
    }
}
