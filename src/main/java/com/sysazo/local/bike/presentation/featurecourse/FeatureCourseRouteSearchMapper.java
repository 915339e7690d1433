package com.sysazo.local.bike.presentation.featurecourse;

import app.map.control.MapResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Binds the coordinator and both callbacks so that each search result is passed on together with
 * them. The input must be a MapResult, or the cast throws ClassCastException.
 */
public final class FeatureCourseRouteSearchMapper implements Function1 {
    public final FeatureCourseRouteSearchCoordinator coordinator;
    public final Function1 onSuccess;
    public final Function0 onError;

    public FeatureCourseRouteSearchMapper(FeatureCourseRouteSearchCoordinator featureCourseRouteSearchCoordinator, Function1 function1, Function0 function0) {
        this.coordinator = featureCourseRouteSearchCoordinator;
        this.onSuccess = function1;
        this.onError = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = this.onError;
        this.coordinator.handleSearchResult$bike(this.onSuccess, function0, (MapResult) obj);
        return Unit.INSTANCE;
    }
}
