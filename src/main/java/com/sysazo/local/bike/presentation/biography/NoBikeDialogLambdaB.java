/*
 * Stateless Kotlin Function0 whose invoke returns whatever
 * ComposableSingletons$BiographyNoBikeDialogKt$3.noOpUnit8 returns.
 */
package com.sysazo.local.bike.presentation.biography;

import kotlin.jvm.functions.Function0;

public final class NoBikeDialogLambdaB implements Function0 {
    public NoBikeDialogLambdaB() { }


    @Override
    public final Object invoke() { return ComposableSingletons$BiographyNoBikeDialogKt$3.noOpUnit8(); }
}
