/*
 * Binds an autocomplete view model to a query string, so that a Throwable arriving later is
 * reported to the only-word error handler together with the query that caused it.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import kotlin.jvm.functions.Function1;

public final class AutocompleteErrorFunction implements Function1 {
    public final AutocompleteViewModel viewModel;
    public final String query;

    public AutocompleteErrorFunction(AutocompleteViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = this.query;
        Throwable th = (Throwable) obj;
        return AutocompleteViewModel.onOnlyWordError(this.viewModel, query, th);
    }
}
