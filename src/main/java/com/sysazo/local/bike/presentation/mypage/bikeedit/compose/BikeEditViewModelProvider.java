/*
 * Derives a value from a stored ViewModel, chosen by classId. For 0, the ViewModel is cast to
 * BikeEditViewModel and passed to BikeEditScreenKt.provideViewModelState. For any other value, it
 * is cast to RouteSearchTopViewModel and passed to RouteSearchTopViewModel.computeArtworkHeight.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopViewModel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

public final class BikeEditViewModelProvider implements Function0 {

    public final int classId;
    public final ViewModel viewModel;

    /**
     * The ViewModel comes first and classId second. The cast happens only in invoke(), so a
     * mismatched pair fails there rather than at construction.
     */
    public BikeEditViewModelProvider(ViewModel viewModel, int i) {
        this.classId = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.provideViewModelState((BikeEditViewModel) this.viewModel);
            default:
                return RouteSearchTopViewModel.computeArtworkHeight((RouteSearchTopViewModel) this.viewModel);
        }
    }
}
