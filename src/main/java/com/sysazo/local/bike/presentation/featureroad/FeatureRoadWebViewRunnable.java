/*
 * Defers one of two actions as a Runnable keyed by lambdaId, with untyped target and argument cast
 * only inside run: id 0 has FeatureRoadMapFragment.loadIntoLayout load the String argument into a
 * WebViewLayout.
 */
package com.sysazo.local.bike.presentation.featureroad;

import com.google.firebase.perf.util.Timer;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import perf.a_2;

import yg.e_2;

public final class FeatureRoadWebViewRunnable implements Runnable {
    public final int lambdaId;
    public final Object target;
    public final Object argument;

    public FeatureRoadWebViewRunnable(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.lambdaId) {
            case 0:
                FeatureRoadMapFragment.loadIntoLayout((WebViewLayout) this.target, (String) this.argument);
                return;
            default:
                a_2 cpuSampler = (a_2) this.target;
                // Other ids call b with the Timer and append only a non-null result to a, the same
                // path FeatureRoadMapRunnable takes.
                e_2 sample = cpuSampler.b((Timer) this.argument);
                if (sample != null) {
                    cpuSampler.a.add(sample);
                    return;
                }
                return;
        }
    }
}
