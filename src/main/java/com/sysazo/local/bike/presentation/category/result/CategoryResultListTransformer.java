/*
 * A Function1 that passes an emitted List to the parking search result handler of the stored
 * CategoryResultViewModel and returns its result. A non-List input fails the cast.
 */
package com.sysazo.local.bike.presentation.category.result;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryResultListTransformer implements Function1 {
    public final CategoryResultViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CategoryResultViewModel.onSearchParkingResult(this.viewModel, (List) obj);
    }

    public CategoryResultListTransformer(CategoryResultViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
