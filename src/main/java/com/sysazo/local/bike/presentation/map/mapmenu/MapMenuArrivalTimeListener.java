package com.sysazo.local.bike.presentation.map.mapmenu;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuArrivalTimeSwitchItem;

import navi.GoalViaArrivalTimeType;

import oe.e_2;
import oe.v_2;

/**
 * target must be an oe.u_2 in d and a MapMenuViewModel in onSelectArrivalTimeType.
 */
public final class MapMenuArrivalTimeListener implements MapMenuArrivalTimeSwitchItem.ArrivalTimeSwitchListener, e_2 {
    public final Object target;

    public MapMenuArrivalTimeListener(Object target) {
        this.target = target;
    }

    @Override
    public Object d(v_2 container) {
        return FirebasePerfRegistrar.b((oe.u_2) this.target, container);
    }

    @Override
    public void onSelectArrivalTimeType(GoalViaArrivalTimeType type) {
        MapMenuViewModel.onArrivalTimeTypeSelected((MapMenuViewModel) this.target, type);
    }
}
