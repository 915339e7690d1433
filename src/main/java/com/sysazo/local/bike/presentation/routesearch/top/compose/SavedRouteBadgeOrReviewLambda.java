/*
 * A no-argument callback that returns RouteSearchTopSavedRouteBadgeView.emptyClickAction when $id
 * is 0, and TopReviewBarViewModel.emptyPositiveAction for every other $id.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import com.sysazo.local.bike.presentation.topreview.TopReviewBarViewModel;

import kotlin.jvm.functions.Function0;

public final class SavedRouteBadgeOrReviewLambda implements Function0 {
    /**
     * This is fixed at construction, so one instance always takes the same branch.
     */
    public final int $id;

    public SavedRouteBadgeOrReviewLambda(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return RouteSearchTopSavedRouteBadgeView.emptyClickAction();
            default:
                return TopReviewBarViewModel.emptyPositiveAction();
        }
    }
}
