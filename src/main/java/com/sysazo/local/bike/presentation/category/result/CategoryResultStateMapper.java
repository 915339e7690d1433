package com.sysazo.local.bike.presentation.category.result;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.presentation.fenmetia.top.FenmeTiaTopViewModel;

import app.map.control.m0_2;

import kotlin.jvm.functions.Function1;

/**
 * For id 0, viewModel must be a CategoryResultViewModel and the input a Throwable. For any other
 * id, it must be a FenmeTiaTopViewModel and the input an m0_2.
 */
public final class CategoryResultStateMapper implements Function1 {
    public final ViewModel viewModel;
    public final int id;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return CategoryResultViewModel.onSearchGasStationError((CategoryResultViewModel) this.viewModel, (Throwable) obj);
            default:
                return FenmeTiaTopViewModel.onAddViaResult((FenmeTiaTopViewModel) this.viewModel, (m0_2) obj);
        }
    }

    public CategoryResultStateMapper(ViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }
}
