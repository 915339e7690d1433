/*
 * A single-argument function that forwards each MapResult it receives, together with the success
 * and error callbacks captured at construction, to the coordinator's handleSearchResult$bike and
 * then returns Unit. An argument that is not a MapResult throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import app.map.control.MapResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeatureCourseRouteSearchMapper implements Function1 {
    public final FeatureCourseRouteSearchCoordinator coordinator;
    public final Function1 onSuccess;
    public final Function0 onError;

    public FeatureCourseRouteSearchMapper(FeatureCourseRouteSearchCoordinator coordinator, Function1 onSuccess, Function0 onError) {
        this.coordinator = coordinator;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        this.coordinator.handleSearchResult$bike(this.onSuccess, this.onError, (MapResult) obj);
        return Unit.INSTANCE;
    }
}
