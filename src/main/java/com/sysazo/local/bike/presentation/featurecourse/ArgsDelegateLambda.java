/*
 * A zero-argument function that, when invoked, uses a kind code fixed at construction to pick one
 * of two static methods, passes its stored target to it and returns that method's result.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import com.sysazo.local.bike.presentation.lanrazo.multiselect.LanraZoMultiSelectViewModel;

import kotlin.jvm.functions.Function0;

public final class ArgsDelegateLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ArgsDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a FeatureCourseDetailFragment target, and every other value needs a
        // LanraZoMultiSelectViewModel; a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return FeatureCourseDetailFragment.provideArguments((FeatureCourseDetailFragment) target);
            default:
                return LanraZoMultiSelectViewModel.runDeleteSelectedItem((LanraZoMultiSelectViewModel) target);
        }
    }
}
