/*
 * One-argument function chosen by a kind code. Kind 0 casts its argument to TrafficRoadTypeFilter
 * and forwards it to MapMenuTrafficInfoSelectorKt.onNarrowWidthPreviewTypeSelected. Every other
 * kind discards the argument and returns Unit.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrafficFilterOrErrorAction implements Function1 {
    public final int kind;

    public TrafficFilterOrErrorAction(int kind) { 
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) { 
        switch(kind) {
        case 0: return MapMenuTrafficInfoSelectorKt.onNarrowWidthPreviewTypeSelected((com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter)value);
        // The received Throwable is ignored.
        default: return Unit.INSTANCE;
        }
    }
}
