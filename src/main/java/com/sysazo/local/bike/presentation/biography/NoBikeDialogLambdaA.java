/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyNoBikeDialogKt$3.noOpUnit7 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class NoBikeDialogLambdaA implements Function0 {
    public NoBikeDialogLambdaA() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyNoBikeDialogKt$3.noOpUnit7(); }
}
