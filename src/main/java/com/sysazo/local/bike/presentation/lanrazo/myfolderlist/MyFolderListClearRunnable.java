/*
 * Runs MyFolderListViewModel.onSettingRouteSpotCompleted as an argument-free RxJava Action.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

public final class MyFolderListClearRunnable implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        MyFolderListViewModel.onSettingRouteSpotCompleted();
    }
}
