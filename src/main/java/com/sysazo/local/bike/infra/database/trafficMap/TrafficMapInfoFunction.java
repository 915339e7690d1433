package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Single-purpose adapter. The argument must be a SQLiteConnection connection or the cast throws.
 */
public final class TrafficMapInfoFunction implements Function1 {
	@Override
	public final Object invoke(Object connection) {
		return TrafficMapInfoDao_Impl.deleteAllRowsIn((SQLiteConnection)connection);
	}
}
