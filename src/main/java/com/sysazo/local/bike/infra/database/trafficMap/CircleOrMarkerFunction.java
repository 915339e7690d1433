/*
 * Wraps one of two calls as a Kotlin Function1, chosen by selector. With 0, headline is used as a
 * path-code String and the argument as a SQLiteConnection for
 * TrafficMapCircleDao_Impl.queryCircleListByPathCode. With any other value, headline is used as a
 * MapController and the argument as an NTGeoLocation for
 * RouteArrangeMarkerManager.projectToScreen.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeMarkerManager;

import kotlin.jvm.functions.Function1;

import app.map.control.MapController;

public final class CircleOrMarkerFunction implements Function1 {
		public final Object headline;

		public final int selector;

		public CircleOrMarkerFunction(Object object, int freq) {
            this.selector = freq;
            this.headline = object;
		}

	@Override
	public final Object invoke(Object object) {
		switch (selector) {
			case 0: {
				return TrafficMapCircleDao_Impl.queryCircleListByPathCode((String)headline,(SQLiteConnection)object);
			}
			default: {
                return RouteArrangeMarkerManager.projectToScreen((MapController)headline, (NTGeoLocation)object);
			}
		}
	}
}
