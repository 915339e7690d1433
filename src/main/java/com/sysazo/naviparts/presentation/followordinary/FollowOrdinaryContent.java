package com.sysazo.naviparts.presentation.followordinary;

import androidx.compose.runtime.Composer;

import app.navi.BikeScreenKt;
import app.navi.RideModeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Inner content for the follow-ordinary screen. Panel sizes are read from the fragment on every
 * composition.
 */
public final class FollowOrdinaryContent implements Function2 {
    public final RideModeComponents state;
    public final FollowOrdinaryNaviFragment fragment;

    public FollowOrdinaryContent(RideModeComponents rideModeComponents, FollowOrdinaryNaviFragment followOrdinaryNaviFragment) {
        this.state = rideModeComponents;
        this.fragment = followOrdinaryNaviFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when flags & 3 is 2 and the composer allows skipping. For example, flags 2
        // qualify, while flags 1 or 0 always redraw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BikeScreenKt.ScreenContent(this.state, this.fragment.panelSizes, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
