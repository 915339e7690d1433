package com.sysazo.local.bike.infra.database.trafficMap;

import kotlin.jvm.functions.Function1;

/**
 * Single-purpose adapter. The argument must be a d7.b_2 connection or the cast throws.
 */
public final class ColorQueryFunction implements Function1 {
	@Override
	public final Object invoke(Object object) {
		return TrafficMapColorDao_Impl.deleteAllInTransaction((d7.b_2) object);
	}
}
