/*
 * A Function1 that casts its argument to TextFieldUpdate and returns CallResultKt.extractItems of
 * it; other argument types throw ClassCastException.
 */
package com.sysazo.local.bike.infra.net.response;

import kotlin.jvm.functions.Function1;

import results.TextFieldUpdate;

public final class CallResultFMapper implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return CallResultKt.extractItems((TextFieldUpdate) input);
    }
}
