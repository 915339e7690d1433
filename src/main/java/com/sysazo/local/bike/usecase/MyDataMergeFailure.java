package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.net.exception.MyDataMergeException;

import kotlin.Result;
import kotlin.ResultKt;

public final class MyDataMergeFailure {
    /**
     * Always returns a failed Result wrapping a new MyDataMergeException, never a success.
     */
    public static Object createMergeFailure() {
        return Result.constructor_impl(
            ResultKt.createFailure(new MyDataMergeException()));
    }
}
