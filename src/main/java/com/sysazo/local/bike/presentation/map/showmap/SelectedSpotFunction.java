/*
 * No-argument callback that captures a target and a Parcelable at construction. Type 0 runs
 * ShowMapViewModel.invokeSpotAction with the view model and the Parcelable as a Spot. Any other
 * type passes a Function1 target and the Parcelable as a TouringRoadImage to
 * TouringRoadDetailScreenKt.invokeImageClick. Both branches return the callee's result.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.os.Parcelable;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.touringroad.TouringRoadImage;
import com.sysazo.local.bike.presentation.touringroad.detail.compose.TouringRoadDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedSpotFunction implements Function0 {
    public final int type;
    public final Object target;
    public final Parcelable parcelable;

    public SelectedSpotFunction(Object obj, Parcelable parcelable, int type) {
        this.type = type;
        this.target = obj;
        this.parcelable = parcelable;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ShowMapViewModel.invokeSpotAction((ShowMapViewModel) this.target, (Spot) this.parcelable);
            default:
                return TouringRoadDetailScreenKt.invokeImageClick((Function1) this.target, (TouringRoadImage) this.parcelable);
        }
    }
}
