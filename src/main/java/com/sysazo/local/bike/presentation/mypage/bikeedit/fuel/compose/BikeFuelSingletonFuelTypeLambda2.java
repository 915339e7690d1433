/*
 * Adapts a FuelType callback to Function1 by casting its argument and passing it to
 * onFuelTypeSelectNoop of ComposableSingletons$BikeFuelSettingScreenKt$2; any other type throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose;

import com.sysazo.local.bike.data.garage.FuelType;

import kotlin.jvm.functions.Function1;

public final class BikeFuelSingletonFuelTypeLambda2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FuelType fuelType = (FuelType) obj;
        return ComposableSingletons$BikeFuelSettingScreenKt$2.onFuelTypeSelectNoop(fuelType);
    }
}
