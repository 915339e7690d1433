/*
 * Captures two Function0 callbacks and a titleRes so that a Function2 call with a Composer and an
 * Integer $changed value can forward all of them to
 * BiographyNoBikeDialogKt.BiographyNoBikeDialogEntry.
 */
package com.sysazo.local.bike.presentation.biography;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoBikeDialogContent implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int titleRes;

    /**
     * Takes titleRes first but passes it third to the entry function, after onConfirm and
     * onDismiss.
     */
    public NoBikeDialogContent(
            int titleRes,
            Function0 onConfirm,
            Function0 onDismiss
            ) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.titleRes = titleRes;
    }


    @Override
    public final Object invoke(final Object $composer, final Object $changed) {
        return BiographyNoBikeDialogKt.BiographyNoBikeDialogEntry(
                this.onConfirm, this.onDismiss, this.titleRes, (Composer) $composer, (Integer) $changed
        );
    }
}
