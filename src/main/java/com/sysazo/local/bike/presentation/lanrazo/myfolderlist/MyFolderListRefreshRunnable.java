/*
 * Runs MyFolderListViewModel.onSettingViaCompleted as an argument-free RxJava Action.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

public final class MyFolderListRefreshRunnable implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        MyFolderListViewModel.onSettingViaCompleted();
    }
}
