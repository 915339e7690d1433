/*
 * An RxJava Action that, when run, passes the coordinator and route id captured at construction to
 * FeatureCourseRouteSearchCoordinator.clearMapRoute and returns nothing.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import io.reactivex.functions.Action;

public final class BaseGuidanceInfoViewModel implements Action {
    public final FeatureCourseRouteSearchCoordinator coordinator;
    public final String mapRouteId;

    public BaseGuidanceInfoViewModel(FeatureCourseRouteSearchCoordinator featureCourseRouteSearchCoordinator, String str) {
        this.coordinator = featureCourseRouteSearchCoordinator;
        this.mapRouteId = str;
    }

    @Override
    public final void run() {
        FeatureCourseRouteSearchCoordinator.clearMapRoute(coordinator, mapRouteId);
    }
}
