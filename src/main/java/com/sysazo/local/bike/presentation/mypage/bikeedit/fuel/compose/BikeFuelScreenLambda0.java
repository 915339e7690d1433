/*
 * Serves two zero-argument callbacks from one Function0 class, picked by caseIndex. Case 0 calls
 * selectFuelType with target as a Function1 and input as a FuelType; any other index calls
 * waitForMapThenRoute with input as a Spot and target as a PhoneNumberResultViewModel.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.compose;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.garage.FuelType;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikeFuelScreenLambda0 implements Function0 {
    public final int caseIndex;
    public final Object target;
    public final Object input;

    public BikeFuelScreenLambda0(int i, Object objArr, Object obj) {
        this.caseIndex = i;
        this.target = objArr;
        this.input = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BikeFuelSettingScreenKt.selectFuelType((Function1) this.target, (FuelType) this.input);
            // Every index other than 0 lands here, and objects not matching this case's types
            // throw ClassCastException.
            default:
                return PhoneNumberResultViewModel.waitForMapThenRoute((Spot) this.input, (PhoneNumberResultViewModel) this.target);
        }
    }
}
