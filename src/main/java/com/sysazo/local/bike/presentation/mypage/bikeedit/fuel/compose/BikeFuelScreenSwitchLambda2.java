/*
 * Serves two preview calls from one Function2 class taking a Composer and a boxed Integer;
 * caseIndex picks the function, which receives the stored argument, the composer and the unboxed
 * int.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSavedRouteBadgeKt;

import kotlin.jvm.functions.Function2;

public final class BikeFuelScreenSwitchLambda2 implements Function2 {
    public final int caseIndex;
    public final int argument;

    public BikeFuelScreenSwitchLambda2(int i, int i2) {
        // The constructor swaps its parameters: new BikeFuelScreenSwitchLambda2(5, 0) sets
        // caseIndex 0 and argument 5, so invokePreviewBikeFuelSettingScreen receives 5.
        this.caseIndex = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                return BikeFuelSettingScreenKt.invokePreviewBikeFuelSettingScreen(this.argument, composer, intValue);
            default:
                return RouteSearchTopSavedRouteBadgeKt.editedPreviewContent(this.argument, composer, intValue);
        }
    }
}
