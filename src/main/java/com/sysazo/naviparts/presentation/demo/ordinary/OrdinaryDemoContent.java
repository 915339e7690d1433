package com.sysazo.naviparts.presentation.demo.ordinary;

import androidx.compose.runtime.Composer;

import app.navi.guidance.TimeHolder;

import app.ui.NaviIntersectionNameKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda that renders the intersection name section for the held time state.
 */
public final class OrdinaryDemoContent implements Function2 {
    public final TimeHolder state;

    public OrdinaryDemoContent(TimeHolder timeHolder) {
        this.state = timeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless flags & 3 is 2 and the composer may skip. In that case the previous output
        // is kept.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            NaviIntersectionNameKt.IntersectionNameSection(this.state, null, 0, false, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
