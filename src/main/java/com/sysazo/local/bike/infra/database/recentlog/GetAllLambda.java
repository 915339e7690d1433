package com.sysazo.local.bike.infra.database.recentlog;

import app.sqlite.b_2;

import kotlin.jvm.functions.Function1;

public final class GetAllLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The class is stateless. The argument must be a b_2, or the cast fails.
        return RecentLogDao_Impl.runGetAll((b_2)obj);
    }
}
