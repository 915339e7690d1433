/*
 * Function0 that serves two screens through one untyped target: case 0 treats it as a Function0
 * for PublishedRidersRouteCardKt.invokeClick, and any other value treats it as an ArrivalTimeScope
 * for SavedRouteScreenKt.clearRouteToDelete.
 */
package com.sysazo.local.bike.presentation.ridersroute.compose;

import com.sysazo.local.bike.presentation.savedroute.compose.SavedRouteScreenKt;

import state.ArrivalTimeScope;

import kotlin.jvm.functions.Function0;

public final class PublishedOrSavedRouteLambda implements Function0 {
    public final Object target;
    public final int caseId;

    /**
     * The caller must pair the caseId with a matching target type, because invoke casts without
     * checking and a mismatch throws ClassCastException.
     */
    public PublishedOrSavedRouteLambda(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return PublishedRidersRouteCardKt.invokeClick((Function0) this.target);
            default:
                return SavedRouteScreenKt.clearRouteToDelete((ArrivalTimeScope) this.target);
        }
    }
}
