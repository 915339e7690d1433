/*
 * Stateless Kotlin Function1 that casts its argument to File and returns
 * TrafficMapRepository.isJsonFile for it.
 */
package com.sysazo.local.bike.infra;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class TrafficMapFileFunction2 implements Function1 {
    public TrafficMapFileFunction2() {
    }

    @Override
    public final Object invoke(Object e) {
        return TrafficMapRepository.isJsonFile((File) e);
    }
}
