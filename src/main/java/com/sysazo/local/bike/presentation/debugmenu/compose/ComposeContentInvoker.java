/*
 * Adapts a Kotlin call taking a Composer and an Integer to one of two composable preview helpers
 * chosen by id, and forwards the stored int as their first argument.
 */
package com.sysazo.local.bike.presentation.debugmenu.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.mypage.bikelistedit.compose.BikeListEditScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
    public final int classId;
    public final int value;

    /**
     * The first argument becomes value and the second becomes classId, so new
     * ComposeContentInvoker(5, 0) selects id 0 with value 5.
     */
    public ComposeContentInvoker(int i, int i2) {
        this.classId = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return DebugColorCheckViewKt.invokeColorCheckListPreview(value, composer, intValue);
            default:
                return BikeListEditScreenKt.updatePreviewBikeListEditScreen(value, composer, intValue);
        }
    }
}
