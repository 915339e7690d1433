/*
 * No-argument Kotlin function whose behaviour depends on the id given at construction. Id 0 opens
 * the spot opinion through a SpotDetailViewModel receiver, and any other id triggers an
 * ActionListener receiver; both paths return Unit.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import app.navi.guidance.ActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared body of two lambdas; functionId selects which one runs.
public final class SpotDetailActionFunction implements Function0 {
    public final int functionId;
    /**
     * Must be a SpotDetailViewModel when functionId is 0 and an ActionListener otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object receiver;

    public SpotDetailActionFunction(Object receiver, int functionId) {
        this.functionId = functionId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (functionId) {
            case 0:
                SpotDetailViewModel.openSpotOpinion((SpotDetailViewModel) this.receiver);
                return Unit.INSTANCE;
            default:
                {
                    ActionListener listener = (ActionListener) this.receiver;
                    // A null listener is accepted; the trigger is then skipped.
                    if (listener != null) {
                        listener.onTriggered();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
