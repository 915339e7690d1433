package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTrafficInfoItem;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuTrafficInfoClickHandler
implements Function,
MapMenuTrafficInfoItem.ButtonClickLister {
    public final Object target;

    public MapMenuTrafficInfoClickHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        // As a Function, target must be a StargazingResponseFunction, or the cast throws.
        return StargazingRepository.b((StargazingResponseFunction)this.target, object);
    }

    @Override
    public void onClickTrafficRoadTypeFilter(TrafficRoadTypeFilter trafficRoadTypeFilter) {
        // As the button listener, target must be a MapMenuViewModel, and the chosen filter is
        // passed through unchanged.
        MapMenuViewModel.A((MapMenuViewModel)this.target, trafficRoadTypeFilter);
    }
}
