/*
 * Wraps one target object and exposes it through two unrelated interfaces, casting it on each
 * call. As an arrival-time switch listener it forwards the chosen GoalViaArrivalTimeType to
 * MapMenuViewModel.onArrivalTimeTypeSelected. As a Firebase ComponentFactory it passes the target
 * and the container to FirebasePerfRegistrar.b.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuArrivalTimeSwitchItem;

import navi.GoalViaArrivalTimeType;

/**
 * target must be a Qualified in create and a MapMenuViewModel in onSelectArrivalTimeType.
 */
public final class MapMenuArrivalTimeListener implements MapMenuArrivalTimeSwitchItem.ArrivalTimeSwitchListener, ComponentFactory {
    /**
     * The target is typed as Object and is cast only inside each method, so a mismatched target
     * fails with ClassCastException when that method runs, not at construction.
     */
    public final Object target;

    public MapMenuArrivalTimeListener(Object target) {
        this.target = target;
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebasePerfRegistrar.b((Qualified) this.target, container);
    }

    @Override
    public void onSelectArrivalTimeType(GoalViaArrivalTimeType type) {
        MapMenuViewModel.onArrivalTimeTypeSelected((MapMenuViewModel) this.target, type);
    }
}
