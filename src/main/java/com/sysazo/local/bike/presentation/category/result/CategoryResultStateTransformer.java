/*
 * A Function1 that passes an m0_2 value to the add-via result handler of the stored
 * CategoryResultViewModel and returns its result. Any other input type fails the cast.
 */
package com.sysazo.local.bike.presentation.category.result;

import app.map.control.m0_2;

import kotlin.jvm.functions.Function1;

public final class CategoryResultStateTransformer implements Function1 {
    public final CategoryResultViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return CategoryResultViewModel.onAddViaResult(this.viewModel, (m0_2) obj);
    }

    public CategoryResultStateTransformer(CategoryResultViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
