package com.sysazo.local.bike.presentation.category.result;

import dx.a_2;

/**
 * Only delegates to onSettingViaSpotComplete and holds no state, so any instance does the same
 * work.
 */
public final class CategoryResultOnCompleteAction implements a_2 {
    @Override
    public final void run() {
        CategoryResultViewModel.onSettingViaSpotComplete();
    }
}
