package com.sysazo.naviparts.presentation.followordinary;

import androidx.compose.runtime.Composer;

import app.drive.theme.NaviPartsThemeHelper;

import app.navi.RideModeComponents;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Outer lambda that wraps the follow-ordinary content in the navi parts theme.
 */
public final class FollowOrdinaryScreen implements Function2 {
    public final RideModeComponents state;
    public final FollowOrdinaryNaviFragment fragment;

    public FollowOrdinaryScreen(RideModeComponents rideModeComponents, FollowOrdinaryNaviFragment followOrdinaryNaviFragment) {
        this.state = rideModeComponents;
        this.fragment = followOrdinaryNaviFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new content object is built on each run from the same state and fragment held
            // here, so the theme and its content never disagree on them.
            NaviPartsThemeHelper.Theme(ComposableLambdaKt.rememberComposableLambda(-1651258255, true, new FollowOrdinaryContent(this.state, this.fragment), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
