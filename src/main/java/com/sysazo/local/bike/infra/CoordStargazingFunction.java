/*
 * A stateless Kotlin Function1 that casts its argument to Coord and returns StargazingRepository.c
 * of it.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.Coord;

import kotlin.jvm.functions.Function1;

public final class CoordStargazingFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return StargazingRepository.c((Coord) obj);
    }
}
