package com.sysazo.local.bike.presentation.category.result;

import dx.a_2;

/**
 * Only delegates to onSettingRouteSpotComplete and holds no state.
 */
public final class CategoryResultOnCleanupAction implements a_2 {
    @Override
    public final void run() {
        CategoryResultViewModel.onSettingRouteSpotComplete();
    }
}
