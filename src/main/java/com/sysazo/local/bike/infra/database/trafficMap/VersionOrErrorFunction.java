/*
 * Wraps one of two calls as a Kotlin Function1, chosen by selector. With 0, the argument goes as a
 * SQLiteConnection to TrafficMapVersionDao_Impl.deleteAllRows, which is how
 * TrafficMapVersionDao_Impl.deleteAll uses it. With any other value, the argument goes as a
 * Throwable to SpotDetailViewModel.ignoreRouteSpotError.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class VersionOrErrorFunction implements Function1 {
		public final int selector;

		public VersionOrErrorFunction(int selector) {
			this.selector = selector;
		}

	@Override
	public final Object invoke(Object argument) {
		switch (selector) {
			case 0: {
				return TrafficMapVersionDao_Impl.deleteAllRows((SQLiteConnection)argument);
			}
			default: {
				return SpotDetailViewModel.ignoreRouteSpotError((Throwable)argument);
			}
		}
	}
}
