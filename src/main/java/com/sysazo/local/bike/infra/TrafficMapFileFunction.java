/*
 * A stateless Kotlin Function1 that casts its argument to File and returns TrafficMapRepository.o
 * of it.
 */
package com.sysazo.local.bike.infra;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class TrafficMapFileFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return TrafficMapRepository.o((File) obj);
    }
}
