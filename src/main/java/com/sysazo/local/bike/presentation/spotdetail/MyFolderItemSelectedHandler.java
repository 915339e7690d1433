/*
 * Kotlin callback that captures a Spot and a SpotDetailViewModel at construction; invoking it with
 * a MyFolderFolderItem passes the stored spot, the view model and that item to
 * SpotDetailViewModel.onMyFolderItemSelected, then returns Unit. The spot is fixed per instance,
 * so each spot needs its own handler.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyFolderItemSelectedHandler implements Function1 {
    public final Spot spot;
    public final SpotDetailViewModel viewModel;

    public MyFolderItemSelectedHandler(SpotDetailViewModel spotDetailViewModel, Spot spot) {
        this.spot = spot;
        this.viewModel = spotDetailViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        SpotDetailViewModel.onMyFolderItemSelected(this.spot, this.viewModel, (MyFolderFolderItem) p0);
        return Unit.INSTANCE;
    }
}
