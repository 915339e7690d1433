package com.sysazo.local.bike.presentation.map.showmap;

import com.afollestad.materialdialogs.MaterialDialog;

import com.sysazo.local.bike.infra.net.DetourRouteAdRepository;
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

/**
 * Kind 0 expects a MapResult. Kind 1 needs a Function1 owner and a MaterialDialog.Builder for the
 * navigation terms dialog. Other kinds take a Unit for rerouting in DetourRouteAdRepository.
 */
public final class ShowMapResultDispatcher implements Function1 {
    public final Object owner;
    public final int kind;

    public ShowMapResultDispatcher(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapViewModel.handleResult((ShowMapViewModel) owner, (MapResult) obj);
            case 1:
                return RouteResultFragment.showNavigationTermsDialogContent((Function1) owner, (MaterialDialog.Builder) obj);
            default:
                return DetourRouteAdRepository.rerouteOnSignal((DetourRouteAdRepository) owner, (Unit) obj);
        }
    }
}
