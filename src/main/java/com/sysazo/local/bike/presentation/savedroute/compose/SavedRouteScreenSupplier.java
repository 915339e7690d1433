/*
 * A no-argument callback bound to one tab. The constructor fixes a Function1 action and a tab
 * index, and invoke passes both to SavedRouteScreenKt.onTabSelected, index first, returning its
 * result.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedRouteScreenSupplier implements Function0 {
    public final Function1 action;
    public final int index;

    public SavedRouteScreenSupplier(Function1 action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.action;
        return SavedRouteScreenKt.onTabSelected(this.index, function1);
    }
}
