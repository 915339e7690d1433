/*
 * Type 0 forwards a chosen Spot to ShowMapViewModel.onSpotChosen and returns its result. Any other
 * type stores the received IntSize into a Compose MutableState target, which notifies that state's
 * readers, and returns Unit.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import com.sysazo.local.bike.data.Spot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollMenuSpotFunction implements Function1 {
    public final int type;
    public final Object target;

    public ScrollMenuSpotFunction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ShowMapViewModel.onSpotChosen((ShowMapViewModel) this.target, (Spot) obj);
            default:
                ((androidx.compose.runtime.MutableState) this.target).setValue((androidx.compose.ui.unit.IntSize) obj);
                return Unit.INSTANCE;
        }
    }
}
