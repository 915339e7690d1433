/*
 * An Rx Action with no captured state that calls the view model's static via spot completion hook.
 */
package com.sysazo.local.bike.presentation.category.result;

import io.reactivex.functions.Action;

public final class CategoryResultOnCompleteAction implements Action {
    @Override
    public final void run() {
        CategoryResultViewModel.onSettingViaSpotComplete();
    }
}
