/*
 * Routes a one-argument Kotlin function call to one of two static calls chosen by the id given at
 * construction, passing the held target first and the argument second.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import android.content.Context;

import com.sysazo.local.bike.data.mileage.SpecificMileage;
import com.sysazo.local.bike.data.mileage.SpotMileage;

import map.traffic.DayNightMode;

import kotlin.jvm.functions.Function1;

public final class DebugMenuMileageDispatcher implements Function1 {
    public final int classId;
    public final Object target;

    public DebugMenuMileageDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        // Id 0 needs a DebugMenuViewModel target and a DayNightMode argument, and any other id
        // needs a Context target and a SpecificMileage argument.
        switch (i) {
            case 0:
                return DebugMenuViewModel.onDayNightModeChanged((DebugMenuViewModel) obj2, (DayNightMode) obj);
            default:
                return SpotMileage.formatSpecificMileage((Context) obj2, (SpecificMileage) obj);
        }
    }
}
