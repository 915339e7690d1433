/*
 * Routes each value an RxJava stream emits to a static dispatcher on one of two view models,
 * passing the stored handler cast to SubCategoryErrorInvoker, so any other handler type fails with
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.category.sub;

import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultViewModel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SubCategoryErrorConsumer implements Consumer {
    // 0 targets SubCategoryViewModel, any other value RouteSpotResultViewModel
    public final int kind;
    public final Function1 handler;

    public SubCategoryErrorConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object object) {
        // Case 0 is empty and leaves the switch to reach the call after it, while every other kind
        // returns early from the default branch.
        switch (this.kind) {
            default: {
                RouteSpotResultViewModel.invokeSearchFailure((SubCategoryErrorInvoker)this.handler, object);
                return;
            }
            case 0: 
        }
        SubCategoryViewModel.dispatchSearchResult((SubCategoryErrorInvoker)this.handler, object);
    }
}
