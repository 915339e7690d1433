/*
 * Adapts two unrelated calls to Kotlin's Function1, picked by an int fixed at construction. With
 * selector 0 the argument goes as a SQLiteConnection to
 * TrafficMapCircleDao_Impl.deleteAllInTransaction; with any other value it goes as a Throwable to
 * SpotDetailViewModel.ignorePeltaRiaError.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class CircleOrErrorFunction implements Function1 {
		public final int selector;

		public CircleOrErrorFunction(int targetSdk) {
			selector = targetSdk;
		}

	@Override
	public final Object invoke(Object object) {
		switch (selector) {
			case 0: {
				return TrafficMapCircleDao_Impl.deleteAllInTransaction((SQLiteConnection)object);
			}
			default: {
				return SpotDetailViewModel.ignorePeltaRiaError((Throwable)object);
			}
		}
	}
}
