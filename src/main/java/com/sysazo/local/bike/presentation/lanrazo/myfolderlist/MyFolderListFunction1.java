/*
 * Packs two one-argument callbacks into a single Function1. Its invoke passes the stored target
 * and the call argument to a static handler chosen by kind and returns that handler's result
 * unchanged.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapInfo;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 needs a Function0 target and a MaterialDialog.Builder argument. Any other kind needs a
 * TrafficMapViewModel target and a TrafficMapInfo argument.
 */
public final class MyFolderListFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Every branch stores the target the same way, so only kind changes behaviour.
     */
    public MyFolderListFunction1(Object target, int kind) {
        this.kind = kind;
        switch(this.kind){
            case 0:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind){
            case 0:
                return MyFolderListFragment.configureDeleteRouteDialog((Function0) this.target, (MaterialDialog.Builder) p1);
            default:
                return TrafficMapViewModel.onRealTrafficInfoSuccess((TrafficMapViewModel) this.target, (TrafficMapInfo) p1);
        }
    }
}
