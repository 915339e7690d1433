/*
 * A single-argument function whose kind code picks one of two static calls, combines two objects
 * captured at construction with the argument given at invocation, and returns that call's result.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import app.routesearch.RouteSearchSession;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.featurecourse.FeatureCourseDetail;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FeatureCourseSwitchFunction1 implements Function1 {
    public final int kind;
    public final Object target;
    public final Object other;

    public FeatureCourseSwitchFunction1(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.other = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // For kind 0, target is the view model, other is the course detail, and the
                // argument is a RouteSearchSession.
                return FeatureCourseDetailViewModel.onRouteSearchSession((FeatureCourseDetailViewModel) target, (FeatureCourseDetail) other, (RouteSearchSession) obj);
            default:
                // For any other kind, target is a Map, other is the fragment, and the argument is
                // a dialog builder; the roles are swapped relative to kind 0, so the constructor
                // arguments must follow this order.
                return TrafficMapFragment.configureSelectAreaDialog((Map) target, (TrafficMapFragment) other, (MaterialDialog.Builder) obj);
        }
    }
}
