/*
 * Captures the autocomplete view model and the query, so that the List of only-word matches
 * delivered later reaches onOnlyWordResult paired with the query that produced it.
 */
package com.sysazo.local.bike.presentation.autocomplete;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AutocompleteSuggestionsFunction implements Function1 {
    public final AutocompleteViewModel viewModel;
    public final String query;

    public AutocompleteSuggestionsFunction(AutocompleteViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        String query = this.query;
        List list = (List) obj;
        return AutocompleteViewModel.onOnlyWordResult(this.viewModel, query, list);
    }
}
