/*
 * A no-argument Kotlin function whose type chooses the result: type 0 returns
 * ShowMapViewModel.createDefaultValue(), and every other type returns Unit.INSTANCE and does
 * nothing else.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoggingPauseListener implements Function0 {
    public final int type;

    public LoggingPauseListener(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ShowMapViewModel.createDefaultValue();
            default:
                return Unit.INSTANCE;
        }
    }
}
