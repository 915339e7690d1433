/*
 * Function1 that casts its argument to String and returns the result of
 * ComposableSingletons$BiographyEditScreenKt$3.lambda4Inner2 applied to it.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditStringMapperThree implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$BiographyEditScreenKt$3.lambda4Inner2((String) obj);
    }
}
