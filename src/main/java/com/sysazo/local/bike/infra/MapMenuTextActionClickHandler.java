package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuTextActionClickHandler
implements Function,
MapMenuTextStateItem.ListClickLister {
    public final Object target;

    public MapMenuTextActionClickHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        // As a Function, target must be a PoiTypeFunction, or the cast throws.
        return SpotRepository.h((PoiTypeFunction)this.target, object);
    }

    @Override
    public void onClick() {
        // As the click listener, target must be a MapMenuViewModel. This is the same interface as
        // MapMenuTextStateClickHandler, but it routes to O.
        MapMenuViewModel.O((MapMenuViewModel)this.target);
    }
}
