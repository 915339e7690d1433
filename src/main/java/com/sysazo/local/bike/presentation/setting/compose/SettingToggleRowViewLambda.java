/*
 * A no-argument function that forwards each call to SettingToggleRowView.defaultOnToggle() and
 * returns its result.
 */
package com.sysazo.local.bike.presentation.setting.compose;

import kotlin.jvm.functions.Function0;

public final class SettingToggleRowViewLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingToggleRowView.defaultOnToggle();
    }
}
