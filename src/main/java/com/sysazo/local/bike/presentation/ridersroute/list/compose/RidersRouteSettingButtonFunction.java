/*
 * Function2 that captures a Modifier, a Function0 action and two int values once at construction,
 * then on each invoke passes them, together with the supplied Composer and flags, to
 * PublishedRidersRouteListScreenKt.invokeRidersRouteSettingButton.
 */
package com.sysazo.local.bike.presentation.ridersroute.list.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RidersRouteSettingButtonFunction implements Function2 {
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public RidersRouteSettingButtonFunction(int changed, int changed1, Modifier modifier, Function0 action) {
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The call order differs from the constructor's: modifier and action go first, then
        // changed and changed1; the second argument is unboxed, so null throws
        // NullPointerException.
        return PublishedRidersRouteListScreenKt.invokeRidersRouteSettingButton(this.modifier, this.action, this.changed, this.changed1, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
