package com.sysazo.local.bike.presentation.map.mapmenu.item;

import arrivaltime.ArrivalTimeContext;
import arrivaltime.ArrivalTimeScope;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function1;

/**
 * Binds the ObservableField source within the held ArrivalTimeScope. The argument must be an
 * ArrivalTimeContext, or the cast throws ClassCastException.
 */
public final class ArrivalTimeTargetItemMapper implements Function1 {
    public final ObservableField source;
    public final ArrivalTimeScope context;

    public ArrivalTimeTargetItemMapper(ArrivalTimeScope arrivalTimeScope, ObservableField source) {
        this.source = source;
        this.context = arrivalTimeScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MapMenuArrivalTimeTargetItemKt.bindArrivalTimeSource(this.source, this.context, (ArrivalTimeContext) obj);
    }
}
