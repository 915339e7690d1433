/*
 * Packs three unrelated no-argument callbacks into one Function0 chosen by kind. Kind 0 shows a
 * snack on a MyFolderListFragment, kind 1 starts a TrafficMapViewModel's initial load, and any
 * other value opens the map menu of a FollowHighwayNaviComponents. The target is cast only in
 * invoke, so a target that does not fit its kind fails there with ClassCastException rather than
 * at construction.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.telriro.FollowHighwayNaviComponents;

public final class MyFolderListFunction0 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public MyFolderListFunction0(Object target, int kind) {
        this.kind = kind;
        switch(this.kind){
            case 0:
                this.target = target;
                break;
            case 1:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public final Unit invoke() {
        switch (this.kind){
            case 0:
                // The sync-complete snack of MyFolderListFragment.onClickSync.
                ((MyFolderListFragment) this.target).snack(R.string.sync_complete);
                return Unit.INSTANCE;
            case 1:
                ((TrafficMapViewModel) this.target).initialLoad$bike();
                return Unit.INSTANCE;
            default:
                ((FollowHighwayNaviComponents) this.target).getMapMenuButton().showMapMenu();
                return Unit.INSTANCE;
        }
    }
}
