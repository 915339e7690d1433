package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

/**
 * Holds no state; run only calls MyFolderListViewModel.onSettingViaCompleted.
 */
public final class MyFolderListRefreshRunnable implements dx.a_2 {
    @Override
    public final void run() {
        MyFolderListViewModel.onSettingViaCompleted();
    }
}
