package com.sysazo.naviparts.presentation.demo.highway;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.navi.guidance.DistrictNameViewModel;

import app.ui.HighwayDistrictNameKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda that shows the highway district name for the held view model.
 */
public final class HighwayDemoContent implements Function2 {
    public final DistrictNameViewModel state;

    public HighwayDemoContent(DistrictNameViewModel districtNameViewModel) {
        this.state = districtNameViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the change flags equal to 2 with a skipping composer mean nothing
        // changed, so the group is skipped. For example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = SizeKt.wrapContentHeight(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Alignment.Companion.getCenterVertically(), false);
            HighwayDistrictNameKt.HighwayDistrictName(this.state, modifier, 0, composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
