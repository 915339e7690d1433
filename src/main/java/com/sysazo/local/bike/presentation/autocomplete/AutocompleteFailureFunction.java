/*
 * Captures the view model and the query, so that a category lookup failure arriving later as a
 * Throwable is reported to onCategoryError with the query it belonged to.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import kotlin.jvm.functions.Function1;

public final class AutocompleteFailureFunction implements Function1 {
    public final AutocompleteViewModel viewModel;
    public final String query;

    public AutocompleteFailureFunction(AutocompleteViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = this.query;
        Throwable th = (Throwable) obj;
        return AutocompleteViewModel.onCategoryError(this.viewModel, query, th);
    }
}
