package com.sysazo.local.bike.infra.database.recentlog;

import app.sqlite.b_2;

import kotlin.jvm.functions.Function1;

public final class ClearAllLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The class is stateless. The argument must be a b_2, or the cast fails.
        return RecentLogDao_Impl.runClearAll((b_2)obj);
    }
}
