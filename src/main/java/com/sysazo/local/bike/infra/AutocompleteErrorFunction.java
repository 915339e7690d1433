/*
 * A Kotlin Function1 that fixes a query string at construction and, on each invoke, passes that
 * query with the Throwable argument to AutocompleteRepository.b.
 */
package com.sysazo.local.bike.infra;

import kotlin.jvm.functions.Function1;

public final class AutocompleteErrorFunction
implements Function1 {
    public final String query;

    public AutocompleteErrorFunction(String string) {
        this.query = string;
    }

    @Override
    public final Object invoke(Object object) {
        return AutocompleteRepository.b(this.query, (Throwable)object);
    }
}
