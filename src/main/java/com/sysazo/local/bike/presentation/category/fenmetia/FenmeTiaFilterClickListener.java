package com.sysazo.local.bike.presentation.category.fenmetia;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.category.fenmetia.item.CategoryFenmeTiaNothingItem;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaCategoryFilterViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;

/**
 * One listener type serves both screens. The type value decides which class viewModel is cast to.
 */
public final class FenmeTiaFilterClickListener implements CategoryFenmeTiaNothingItem.ListClickLister,
        FenmeTiaCategoryFilterViewModel.FilterClickListener {

    public final ViewModel viewModel;
    public final int type;

    public FenmeTiaFilterClickListener(ViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    // type selects which view model the click is forwarded to
    @Override
    public final void onClick() {
        switch (type) {
            // viewModel must be a CategoryFenmeTiaFilterViewModel here, otherwise the cast throws
            // ClassCastException.
            case 0:
                CategoryFenmeTiaFilterViewModel.clearCategoryAndShowFenmeTiaResult((CategoryFenmeTiaFilterViewModel) viewModel);
                break;
            // Every type other than 0 lands here, so viewModel must then be a
            // FenmeTiaResultSpotViewModel.
            default:
                FenmeTiaResultSpotViewModel.onCategoryFilterClicked((FenmeTiaResultSpotViewModel) viewModel);
                break;
        }
    }
}
