/*
 * Wraps DeleteHistoryViewModel.handleMapResult as a one-argument Kotlin function. Each call casts
 * the argument to MapResult, passes it with the held view model, and returns the result.
 */
package com.sysazo.local.bike.presentation.deletehistory;

import app.map.control.MapResult;

import kotlin.jvm.functions.Function1;

public final class DeleteHistoryFilter implements Function1 {
    public final DeleteHistoryViewModel viewModel;

    public DeleteHistoryFilter(DeleteHistoryViewModel deleteHistoryViewModel) {
        this.viewModel = deleteHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DeleteHistoryViewModel.handleMapResult(this.viewModel, (MapResult) obj);
    }
}
