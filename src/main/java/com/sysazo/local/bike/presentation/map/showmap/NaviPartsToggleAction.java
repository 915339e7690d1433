/*
 * Two-argument callback whose type picks the receiver. Type 0 forwards a String key and a Bundle
 * to ShowMapFragment.onFragmentResult. Any other type forwards an NTGeoLocation and a
 * RouteArrangeSpotData to RouteArrangeViewModel.onSpotLocationResolved. Note that the constructor
 * takes the target first and the type second.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.os.Bundle;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeSpotData;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeViewModel;

import kotlin.jvm.functions.Function2;

public final class NaviPartsToggleAction implements Function2 {
    public final int type;
    public final Object target;

    public NaviPartsToggleAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ShowMapFragment.onFragmentResult((ShowMapFragment) this.target, (String) obj, (Bundle) obj2);
            default:
                return RouteArrangeViewModel.onSpotLocationResolved((RouteArrangeViewModel) this.target, (NTGeoLocation) obj, (RouteArrangeSpotData) obj2);
        }
    }
}
