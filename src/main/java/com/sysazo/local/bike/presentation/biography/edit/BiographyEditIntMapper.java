/*
 * Function1 that unboxes its Integer argument and passes it to
 * ComposableSingletons$BiographyEditScreenKt$3.lambda8Inner7; a null argument throws
 * NullPointerException.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import kotlin.jvm.functions.Function1;

public final class BiographyEditIntMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$BiographyEditScreenKt$3.lambda8Inner7(((Integer) obj).intValue());
    }
}
