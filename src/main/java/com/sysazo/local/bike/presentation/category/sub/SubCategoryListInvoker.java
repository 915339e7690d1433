/*
 * A Function1 that hands a List to onSearchResult or onChildCategoriesLoaded on the held view
 * model, choosing the view model type by kind, and returns Unit.INSTANCE. SubCategoryListConsumer
 * casts its handler to this class.
 */
package com.sysazo.local.bike.presentation.category.sub;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.routespotresult.RouteSpotResultViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubCategoryListInvoker implements Function1 {
    // 0 targets SubCategoryViewModel, any other value RouteSpotResultViewModel
    public final int kind;
    public final ViewModel viewModel;

    public SubCategoryListInvoker(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The empty case 0 breaks to the SubCategoryViewModel call below; the argument must be a
        // List and the view model must match the kind, or a cast throws ClassCastException.
        switch (this.kind) {
            default: {
                ((RouteSpotResultViewModel)this.viewModel).onSearchResult((List)object);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ((SubCategoryViewModel)this.viewModel).onChildCategoriesLoaded((List)object);
        return Unit.INSTANCE;
    }
}
