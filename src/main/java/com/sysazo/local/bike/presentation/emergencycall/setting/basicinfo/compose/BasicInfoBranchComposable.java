/*
 * Wraps a stored int as a two-argument callback that takes a Composer and an int flag word, and
 * passes all three to one of two rendering functions chosen by branch.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.compose;

import com.sysazo.local.bike.presentation.routearrange.RouteArrangeScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BasicInfoBranchComposable implements Function2 {
    public final int branch;
    public final int value;

    /**
     * Arguments come as value then branch, the reverse of the field order, so new
     * BasicInfoBranchComposable(5, 1) stores branch 1 and value 5.
     */
    public BasicInfoBranchComposable(int value, int branch) {
        this.branch = branch;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int value = this.value;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // Only branch 0 selects recompose; any other value falls to the default, so the (5, 1)
        // instance calls ZoomRequiredPreview$lambda$8(5, composer, flags).
        switch (this.branch) {
            case 0:
                return EmergencyCallBasicInfoSettingScreenKt.recompose(value, composer, flags);
            default:
                return RouteArrangeScreenKt.ZoomRequiredPreview$lambda$8(value, composer, flags);
        }
    }
}
