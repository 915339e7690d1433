package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuTextStateClickHandler
implements Function,
MapMenuTextStateItem.ListClickLister {
    public final Object target;

    public MapMenuTextStateClickHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        // As a Function, target must be a SpotOrGarageFunction, or this cast throws
        // ClassCastException.
        return SpotRepository.o((SpotOrGarageFunction)this.target, object);
    }

    @Override
    public void onClick() {
        // As the click listener, target must be a MapMenuViewModel instead.
        MapMenuViewModel.X((MapMenuViewModel)this.target);
    }
}
