/*
 * Holds two unrelated Function1 callbacks in one class, chosen by the kind int given to the
 * constructor. Kind 0 passes a MaterialDialog.Builder, with the stored handler and target, to
 * MapSelectSpotFragment.showExcludeTunnelDialog. Every other kind passes a GuidePoint to
 * RouteResultViewModel.createSapa.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.local.bike.presentation.OnMapEventHandler;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultViewModel;

import kotlin.jvm.functions.Function1;

import app.guidepoint.GuidePoint;

public final class MapSelectSpotActionHandler implements Function1 {
    public final int kind;
    /**
     * Typed as OnMapEventHandler but cast to MapSelectSpotFragment or RouteResultViewModel in
     * invoke, so it must match the kind or invoke throws ClassCastException.
     */
    public final OnMapEventHandler handler;
    public final Object target;

    public MapSelectSpotActionHandler(OnMapEventHandler handler, Object target, int i) {
        this.kind = i;
        this.handler = handler;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MapSelectSpotFragment.showExcludeTunnelDialog((MapSelectSpotFragment) this.handler, (Function1) this.target, (MaterialDialog.Builder) obj);
            default:
                return RouteResultViewModel.createSapa((RouteResultViewModel) this.handler, (RouteResultStore) this.target, (GuidePoint) obj);
        }
    }
}
