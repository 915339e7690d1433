package com.sysazo.local.bike.infra.database.categorytree;

import app.sqlite.ContinuationCallback;

import kotlin.jvm.functions.Function1;

/**
 * Wraps deleteAllRows as a Function1. The argument must be a ContinuationCallback.
 */
public final class CategoryTreeDeleteInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ContinuationCallback it = (ContinuationCallback) obj;
        return CategoryTreeDao_Impl.deleteAllRows(it);
    }
}
