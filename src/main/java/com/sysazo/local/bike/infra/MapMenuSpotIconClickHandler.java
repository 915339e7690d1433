package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuSpotIconSectionItem;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class MapMenuSpotIconClickHandler
implements Function,
MapMenuSpotIconSectionItem.ButtonClickListener {
    public final Object target;

    public MapMenuSpotIconClickHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        // As a Function, target must be an AddressCountFunction. Any other type throws
        // ClassCastException.
        return SpotRepository.u((AddressCountFunction)this.target, object);
    }

    @Override
    public void onClickSpotIconDetailSettingSelect() {
        // As the button listener, target must be a MapMenuViewModel instead.
        MapMenuViewModel.z((MapMenuViewModel)this.target);
    }
}
