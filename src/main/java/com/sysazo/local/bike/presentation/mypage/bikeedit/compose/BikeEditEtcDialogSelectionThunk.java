/*
 * Captures a Function1 callback and an index, then on invoke() passes both to
 * BikeEditScreenKt$EtcSelectionDialog$3.dispatchSelectionSimple and returns its result.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikeEditEtcDialogSelectionThunk implements Function0 {
    public final Function1 callback;
    public final int index;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BikeEditScreenKt$EtcSelectionDialog$3.dispatchSelectionSimple(this.index, this.callback);
    }

    /**
     * The callback comes first and the index second, the reverse of the argument order
     * dispatchSelectionSimple receives.
     */
    public BikeEditEtcDialogSelectionThunk(Function1 function1, int i) {
        this.callback = function1;
        this.index = i;
    }
}
