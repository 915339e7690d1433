package com.sysazo.local.bike.presentation.map.mapmenu.item;

import arrivaltime.ArrivalTimeContext;
import arrivaltime.ArrivalTimeScope;

import j5.n_2;

import kotlin.jvm.functions.Function1;

/**
 * Binds the n_2 source within the held ArrivalTimeScope. The argument must be an
 * ArrivalTimeContext, or the cast throws ClassCastException.
 */
public final class ArrivalTimeTargetItemMapper implements Function1 {
    public final n_2 source;
    public final ArrivalTimeScope context;

    public ArrivalTimeTargetItemMapper(ArrivalTimeScope arrivalTimeScope, n_2 source) {
        this.source = source;
        this.context = arrivalTimeScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MapMenuArrivalTimeTargetItemKt.bindArrivalTimeSource(this.source, this.context, (ArrivalTimeContext) obj);
    }
}
