/*
 * Serves as a map-menu toggle listener that reports the switch state to
 * MapMenuViewModel.onHighwayModeToggled. It also serves as an RxJava Function that maps each value
 * through SpotRepository.mapEventSpot, with the target cast to AutocompleteUseCaseProvider.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuToggleItem;

import io.reactivex.functions.Function;

// Shared callback adapter; the target's type depends on which interface method is called.
public final class SpotToggleListener implements Function, MapMenuToggleItem.ToggleClickListener {
    public final Object target;

    public SpotToggleListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onToggle(boolean z) {
        MapMenuViewModel.onHighwayModeToggled((MapMenuViewModel) this.target, z);
    }

    @Override
    public final Object apply(Object obj) {
        // This cast succeeds only when the instance was built with an AutocompleteUseCaseProvider.
        return SpotRepository.mapEventSpot((AutocompleteUseCaseProvider) this.target, obj);
    }
}
