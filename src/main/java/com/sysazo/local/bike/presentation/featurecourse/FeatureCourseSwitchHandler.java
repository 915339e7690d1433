/*
 * A single-argument function that dispatches on a kind code. Kinds 0 and 1 pass a Throwable to an
 * error handler, and any other kind treats the argument as an Integer id and triggers the click
 * listener of the matching guide list row. The target captured at construction must match its
 * kind, or the cast fails.
 */
package com.sysazo.local.bike.presentation.featurecourse;

import android.view.View;

import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;

import app.navi.guidance.GuideListAdapter;
import app.navi.guidance.GuideListRowState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.telriro.FollowHighwayNaviComponents;

public final class FeatureCourseSwitchHandler implements Function1 {
    public final int kind;
    public final Object target;

    public FeatureCourseSwitchHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Here the target is the error callback itself, handed over together with the
                // throwable.
                return FeatureCourseRouteSearchCoordinator.handleSearchError((Function0) target, (Throwable) obj);
            case 1:
                return TrafficMapViewModel.onTrafficInfoError((TrafficMapViewModel) target, (Throwable) obj);
            default:
                // Reaches the adapter through the components' guide point list; if the adapter,
                // its item list, the matching row or its click listener is null, nothing is
                // clicked and Unit is still returned.
                FollowHighwayNaviComponents followHighwayNaviComponents = (FollowHighwayNaviComponents) target;
                int intValue = ((Integer) obj).intValue();
                GuideListAdapter guideListAdapter = followHighwayNaviComponents.guidePointList.adapter;
                if (guideListAdapter != null) {
                    ArrayList list = guideListAdapter.items;
                    GuideListRowState guideListRowState = null;
                    if (list != null) {
                        Iterator it = list.iterator();
                        // A linear scan that stops at the first row whose position id equals the
                        // given value, so with duplicate ids only the earliest row is clicked.
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (((GuideListRowState) next).position.id == intValue) {
                                    guideListRowState = (GuideListRowState) next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        GuideListRowState guideListRowState2 = guideListRowState;
                        if (guideListRowState2 != null) {
                            View.OnClickListener onClickListener = guideListRowState2.clickListener;
                            if (onClickListener != null) {
                                // The listener is called with null in place of a View, so a
                                // listener that reads its argument gets null.
                                onClickListener.onClick(null);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
