/*
 * An RxJava Consumer that passes each accepted value to a wrapped function, casting that function
 * by a kind code: 0 means FeatureCourseRouteSearchMapper, and any other value means
 * TrafficMapCallbackWrapper. If the kind and target do not match, the cast throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import com.sysazo.local.bike.presentation.trafficmap.TrafficMapCallbackWrapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FeatureCourseSwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public FeatureCourseSwitchConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((FeatureCourseRouteSearchMapper) target).invoke(obj);
                return;
            default:
                ((TrafficMapCallbackWrapper) target).invoke(obj);
                return;
        }
    }
}
