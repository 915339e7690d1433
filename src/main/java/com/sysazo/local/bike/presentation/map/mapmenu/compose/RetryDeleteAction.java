/*
 * Zero-argument function that dispatches on a kind code. Kind 0 passes the target as a Function0
 * to MapMenuNaviControllSectionKt.invokeCallback, and kind 1 passes it as a DowngradeViewModel to
 * DowngradeScreenKt.dismissErrorDialog. Any other kind calls retry on the downloader of the target
 * OfflineDownloadQueue.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel;
import com.sysazo.local.bike.presentation.mypage.downgrade.compose.DowngradeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.OfflineDownloadQueue;

public final class RetryDeleteAction implements Function0 {
    public final int kind;
    public final Object target;

    public RetryDeleteAction(Object target, int kind) { 
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() { 
        switch(kind) {
        case 0: return MapMenuNaviControllSectionKt.invokeCallback((Function0<Unit>)target);
        case 1: return DowngradeScreenKt.dismissErrorDialog((DowngradeViewModel)target);
        default:
            ((OfflineDownloadQueue)target).downloader.retry();
            // Whatever retry returns is dropped, so this branch supplies Unit itself.
            return Unit.INSTANCE;
        }
    }
}
