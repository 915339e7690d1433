/*
 * Function1 whose owner is any ViewModel, cast according to kind. Kind 0 passes a MapResult to
 * ShowMapViewModel.onPeltaRiaCategoryRequested, and any other kind passes a MyRoute with a
 * MyRouteViewModel to ChildMyRouteScreenKt.onRouteEditClick. A view model or argument of the wrong
 * type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.my.MyRoute;
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;
import com.sysazo.local.bike.presentation.myroute.compose.ChildMyRouteScreenKt;

import kotlin.jvm.functions.Function1;

import app.map.control.MapResult;

public final class ShowMapMyRouteHandler implements Function1 {
    public final ViewModel viewModel;
    public final int kind;

    public ShowMapMyRouteHandler(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ShowMapViewModel.onPeltaRiaCategoryRequested((ShowMapViewModel) viewModel, (MapResult) obj);
            default:
                return ChildMyRouteScreenKt.onRouteEditClick((MyRouteViewModel) viewModel, (MyRoute) obj);
        }
    }
}
