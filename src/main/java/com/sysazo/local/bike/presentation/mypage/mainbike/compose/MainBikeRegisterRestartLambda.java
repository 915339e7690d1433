/*
 * A no-argument callback. Variant 0 returns the result of
 * MainBikeRegisterScreenKt.emptyButtonsBackClick, and any other variant returns Unit.INSTANCE.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike.compose;

import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainBikeRegisterRestartLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    /**
     * variant is fixed at construction, so each instance takes the same branch of invoke every
     * time.
     */
    public MainBikeRegisterRestartLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MainBikeRegisterScreenKt.emptyButtonsBackClick();
            default:
                int flags = IconWithTextListItemView.DEFAULT_FLAGS;
                return Unit.INSTANCE;
        }
    }
}
