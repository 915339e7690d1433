/*
 * A no-argument function that runs one of two actions on its target; kind picks which one.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapMenuInvoker implements Function0 {
    // Selects which wrapped action invoke() runs.
    public final int kind;
    /**
     * A MapMenuViewModel when kind is 0, otherwise a NormalNaviFragment.
     */
    public final Object target;

    public MapMenuInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((MapMenuViewModel) this.target).createMapIconMenuList$bike();
            default:
                NormalNaviFragment fragment = (NormalNaviFragment) this.target;
                // Reads the fragment's two-ahead expanded flag, writes back its negation, and then
                // returns Unit.
                fragment.setTwoAheadExpanded$bike(!fragment.isTwoAheadExpanded$bike());
                return Unit.INSTANCE;
        }
    }
}
