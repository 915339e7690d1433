package com.sysazo.naviparts.presentation.followhighway;

import androidx.compose.runtime.Composer;

import app.telriro.TelriRoScreenKt;
import app.telriro.FollowHighwayNaviComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Inner content for the follow-highway screen. Panel sizes are read from the fragment on every
 * composition rather than captured.
 */
public final class FollowHighwayContent implements Function2 {
    public final FollowHighwayNaviComponents state;
    public final FollowHighwayNaviFragment fragment;

    public FollowHighwayContent(FollowHighwayNaviComponents followHighwayNaviComponents, FollowHighwayNaviFragment followHighwayNaviFragment) {
        this.state = followHighwayNaviComponents;
        this.fragment = followHighwayNaviFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags & 3 equal to 2 plus a skipping composer means no input changed, so the whole group
        // is reused.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TelriRoScreenKt.renderScreen(this.state, this.fragment.panelSizes, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
