/*
 * Runs one of three no-argument actions on the held target, chosen by the id given at
 * construction.
 */
package com.sysazo.local.bike.presentation.deletehistory;

import com.sysazo.naviparts.NaviPartsFragment;

import app.navi.guidance.RoadCategoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navi.RideModeComponents;

public final class DeleteHistoryThunk implements Function0 {
    public final int classId;
    public final Object target;

    public DeleteHistoryThunk(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        // Id 0 deletes the selected items on a DeleteHistoryViewModel and returns Unit. Id 1
        // returns a new RoadCategoryViewModel built from a NaviPartsFragment's guidanceStatus. Any
        // other id calls onClickSpotDetail on a RideModeComponents' scrolled menu and returns
        // Unit.
        switch (this.classId) {
            case 0:
                ((DeleteHistoryViewModel) obj).deleteSelectedItems$bike();
                return Unit.INSTANCE;
            case 1:
                return new RoadCategoryViewModel(((NaviPartsFragment) obj).guidanceStatus);
            default:
                ((RideModeComponents) obj).getScrolledMenu().onClickSpotDetail();
                return Unit.INSTANCE;
        }
    }
}
