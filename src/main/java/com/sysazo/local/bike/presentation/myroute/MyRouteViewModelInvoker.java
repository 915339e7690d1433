/*
 * Binds one MyRoute into a Function1, so that each invoke casts its argument to MyRoute and
 * returns MyRouteViewModel.isSameRoute called with the stored route and that argument.
 */
package com.sysazo.local.bike.presentation.myroute;

import com.sysazo.local.bike.data.my.MyRoute;

import kotlin.jvm.functions.Function1;

public final class MyRouteViewModelInvoker implements Function1 {
    public final MyRoute myRoute;

    public MyRouteViewModelInvoker(MyRoute myRoute) {
        this.myRoute = myRoute;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a MyRoute throws ClassCastException here, before isSameRoute
        // runs.
        return MyRouteViewModel.isSameRoute(this.myRoute, (MyRoute) obj);
    }
}
