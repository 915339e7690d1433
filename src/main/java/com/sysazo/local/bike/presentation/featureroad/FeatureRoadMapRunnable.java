/*
 * Wraps one of two deferred actions as a Runnable, chosen by lambdaId; target and argument are
 * stored untyped and cast only when run executes, so a mismatched pair fails there with
 * ClassCastException rather than at construction.
 */
package com.sysazo.local.bike.presentation.featureroad;

import com.google.firebase.perf.util.Timer;
import com.sysazo.local.bike.presentation.featureroad.compose.FeatureRoadSheetLayout;

import perf.a_2;

import yg.e_2;

public final class FeatureRoadMapRunnable implements Runnable {
    public final int lambdaId;
    public final Object target;
    public final Object argument;

    public FeatureRoadMapRunnable(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                // Id 0 hands the fragment and its sheet layout to applySheetFitMargin.
                FeatureRoadMapFragment.applySheetFitMargin((FeatureRoadMapFragment) this.target, (FeatureRoadSheetLayout) this.argument);
                return;
            default:
                a_2 cpuSampler = (a_2) this.target;
                e_2 sample = cpuSampler.b((Timer) this.argument);
                // Other ids pass the Timer to b and append the result to a only when it is
                // non-null.
                if (sample != null) {
                    cpuSampler.a.add(sample);
                    return;
                }
                return;
        }
    }
}
