/*
 * Adapts MapMenuArrivalTimeTargetItemKt.bindArrivalTimeInt to a Kotlin Function1. Each invoke
 * passes the held ObservableInt and ArrivalTimeScope together with the argument, and returns the
 * binder's result. The argument must be an ArrivalTimeContext, or the cast throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item;

import androidx.databinding.ObservableInt;

import arrivaltime.ArrivalTimeContext;
import arrivaltime.ArrivalTimeScope;

import kotlin.jvm.functions.Function1;

public final class ArrivalTimeTargetItemInvoker implements Function1 {
    public final ObservableInt arrivalTime;
    public final ArrivalTimeScope context;

    public ArrivalTimeTargetItemInvoker(ArrivalTimeScope arrivalTimeScope, ObservableInt observableInt) {
        this.arrivalTime = observableInt;
        this.context = arrivalTimeScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MapMenuArrivalTimeTargetItemKt.bindArrivalTimeInt(this.arrivalTime, this.context, (ArrivalTimeContext) obj);
    }
}
