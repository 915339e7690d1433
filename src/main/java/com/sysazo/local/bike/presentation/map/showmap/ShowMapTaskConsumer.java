/*
 * RxJava Consumer with three kinds. Kind 0 relays through ShowMapViewModel.relayPendingCallback
 * with a ShowMapMultiHandler owner, and kind 1 invokes that handler directly. Any other kind takes
 * a RouteResultValue and runs a chain of route-state steps for a ShowMapStateHolder.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import androidx.car.app.media.c_2;

import com.sysazo.local.bike.activity.root.RootActivity;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import ix.h_2;
import ix.i_2;

import routeresult.RouteResultValue;

import routestate.RouteMapper;
import routestate.RouteResultAction;
import routestate.RouteSearchStep;
import routestate.RouteStateHolder;
import routestate.ShowMapRouteState;
import routestate.ShowMapStateHolder;
import routestate.ShowMapStepMapper;

public final class ShowMapTaskConsumer implements Consumer {
    public final Object owner;
    public final int kind;

    public ShowMapTaskConsumer(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.owner;
        switch (i) {
            case 0:
                ShowMapViewModel.relayPendingCallback((ShowMapMultiHandler) target, obj);
                return;
            case 1:
                RootActivity.Companion companion = RootActivity.Companion;
                ShowMapMultiHandler showMapMultiHandler = (ShowMapMultiHandler) this.owner;
                // The handler's result is discarded, since accept returns void.
                showMapMultiHandler.invoke(obj);
                return;
            default:
                ShowMapStateHolder showMapStateHolder = (ShowMapStateHolder) target;
                RouteResultValue routeResultValue = (RouteResultValue) obj;
                ShowMapRouteState routeState = showMapStateHolder.routeState;
                RouteStateHolder routeStateHolder = routeState.stateHolder;
                // getClass() throws NullPointerException when the holder is null, so a missing
                // holder fails before any step is built.
                routeStateHolder.getClass();
                RouteSearchStep routeSearchStep = new RouteSearchStep(routeStateHolder, routeResultValue);
                // The chain starts from a RouteSearchStep for this holder and result. It adds a
                // RouteResultAction for the same state and result, then a RouteMapper, and wraps
                // the outcome with ShowMapStepMapper and an empty action. Then d() is called on
                // the outermost object, and nothing goes back to the caller.
                new i_2(new h_2(new ix.e_2(routeSearchStep).c(new RouteResultAction(routeState, routeResultValue)).c(new RouteMapper()), new ShowMapStepMapper(), Functions.EMPTY_ACTION), new c_2()).d();
                return;
        }
    }
}
