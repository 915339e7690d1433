/*
 * Casts each value it receives to LaneInfo and passes it, with the stored view model, to
 * MyFolderListViewModel.onAddViaResult, returning that result. A value of another type fails with
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import control.LaneInfo;

import kotlin.jvm.functions.Function1;

public final class MyFolderListStateFunction implements Function1 {
    public final MyFolderListViewModel viewModel;

    public MyFolderListStateFunction(MyFolderListViewModel myFolderListViewModel) {
        this.viewModel = myFolderListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return MyFolderListViewModel.onAddViaResult(this.viewModel, (LaneInfo) obj);
    }
}
