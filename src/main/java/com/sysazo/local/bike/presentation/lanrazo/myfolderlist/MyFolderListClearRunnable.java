package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

/**
 * Holds no state; run only calls MyFolderListViewModel.onSettingRouteSpotCompleted.
 */
public final class MyFolderListClearRunnable implements dx.a_2 {
    @Override
    public final void run() {
        MyFolderListViewModel.onSettingRouteSpotCompleted();
    }
}
