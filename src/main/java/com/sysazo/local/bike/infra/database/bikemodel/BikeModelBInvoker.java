package com.sysazo.local.bike.infra.database.bikemodel;

import app.sqlite.ContinuationCallback;

import kotlin.jvm.functions.Function1;

/**
 * Wraps queryAll as a Function1. The argument must be a ContinuationCallback or the cast throws.
 */
public final class BikeModelBInvoker implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContinuationCallback it = (ContinuationCallback) obj;
        return BikeModelDao_Impl.queryAll(it);
    }
}
