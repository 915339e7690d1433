package com.sysazo.naviparts.presentation.followhighway;

import androidx.compose.runtime.Composer;

import app.telriro.FollowHighwayNaviComponents;

import app.drive.theme.NaviPartsThemeHelper;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outer lambda that wraps the follow-highway content in the navi parts theme.
 */
public final class FollowHighwayScreen implements Function2 {
    public final FollowHighwayNaviComponents state;
    public final FollowHighwayNaviFragment fragment;

    public FollowHighwayScreen(FollowHighwayNaviComponents followHighwayNaviComponents, FollowHighwayNaviFragment followHighwayNaviFragment) {
        this.state = followHighwayNaviComponents;
        this.fragment = followHighwayNaviFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new content object is built on each run from the same state and fragment this
            // screen holds, so both layers always see the same pair.
            NaviPartsThemeHelper.Theme(ComposableLambdaKt.rememberComposableLambda(1456923074, true, new FollowHighwayContent(this.state, this.fragment), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
