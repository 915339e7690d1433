package com.sysazo.naviparts.presentation.normalnavi;

import androidx.compose.runtime.Composer;

import com.sysazo.naviparts.NaviPartsFragment;

import app.drive.theme.NaviPartsThemeHelper;

import app.navi3.GuidancePanel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outer lambda that wraps normal navigation content in the navi parts theme with the same state,
 * fragment and map container.
 */
public final class NormalNaviScreen implements Function2 {
    public final GuidancePanel state;
    public final NormalNaviFragment fragment;
    public final NaviPartsFragment mapContainer;

    public NormalNaviScreen(GuidancePanel guidancePanel, NormalNaviFragment normalNaviFragment, NaviPartsFragment naviPartsFragment) {
        this.state = guidancePanel;
        this.fragment = normalNaviFragment;
        this.mapContainer = naviPartsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags & 3 equal to 2 with a skipping composer means no input changed, so nothing is
        // redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new content object is built on each run from the three held values, so the theme
            // and its content share them.
            NaviPartsThemeHelper.Theme(ComposableLambdaKt.rememberComposableLambda(1287334711, true, new NormalNaviContent(this.state, this.fragment, this.mapContainer), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
