package com.sysazo.naviparts.presentation.highwaynavi;

import androidx.compose.runtime.Composer;

import com.sysazo.naviparts.NaviPartsFragment;

import app.drive.theme.NaviPartsThemeHelper;

import highway.HighwayNaviUiState;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outer lambda that puts the highway navigation content inside the navi parts theme, passing
 * state, fragment and map container through unchanged.
 */
public final class HighwayNaviScreen implements Function2 {
    public final HighwayNaviUiState state;
    public final HighwayNaviFragment fragment;
    public final NaviPartsFragment mapContainer;

    public HighwayNaviScreen(HighwayNaviUiState highwayNaviUiState, HighwayNaviFragment highwayNaviFragment, NaviPartsFragment naviPartsFragment) {
        this.state = highwayNaviUiState;
        this.fragment = highwayNaviFragment;
        this.mapContainer = naviPartsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when flags & 3 is 2 and the composer allows skipping. For example, flags 6
        // with skipping on keep the previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new content object is built on each run from the three held values, so the inner
            // content always matches this screen.
            NaviPartsThemeHelper.Theme(ComposableLambdaKt.rememberComposableLambda(-990079911, true, new HighwayNaviContent(this.state, this.fragment, this.mapContainer), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
