/*
 * Serves as a map-menu toggle listener that reports the switch state to
 * MapMenuViewModel.onCurrentSpeedToggled. It also serves as an RxJava Function that passes each
 * value, with the target cast to SpotDetailFunction, to SpotRepository.elnoRixDetail.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;

import io.reactivex.functions.Function;

// Shared callback adapter; the target's type depends on which interface method is called.
public final class SpotMarkerToggleListener implements Function, MapMenuToggleItem.ToggleClickListener {
    public final Object target;

    public SpotMarkerToggleListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onToggle(boolean z) {
        MapMenuViewModel.onCurrentSpeedToggled((MapMenuViewModel) this.target, z);
    }

    @Override
    public final Object apply(Object obj) {
        // The result of elnoRixDetail becomes the mapped value emitted downstream.
        return SpotRepository.elnoRixDetail((SpotDetailFunction) this.target, obj);
    }
}
