/*
 * A Function1 that passes a Throwable to onSearchError on the held view model, casting the view
 * model according to kind, and returns Unit.INSTANCE so callers that expect a Kotlin function get
 * a value back.
 */
package com.sysazo.local.bike.presentation.category.sub;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubCategoryErrorInvoker implements Function1 {
    // 0 targets SubCategoryViewModel, any other value RouteSpotResultViewModel
    public final int kind;
    public final ViewModel viewModel;

    public SubCategoryErrorInvoker(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 breaks out to the SubCategoryViewModel call below, and any other kind must hold a
        // RouteSpotResultViewModel; a non-Throwable argument fails the cast in either branch.
        switch (this.kind) {
            default: {
                ((RouteSpotResultViewModel)this.viewModel).onSearchError((Throwable)object);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ((SubCategoryViewModel)this.viewModel).onSearchError((Throwable)object);
        return Unit.INSTANCE;
    }
}
