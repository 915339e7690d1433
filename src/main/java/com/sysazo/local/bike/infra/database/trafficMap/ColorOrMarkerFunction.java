/*
 * Wraps one of two calls as a Kotlin Function1, chosen by selector. With 0, tag is used as a
 * String and the argument as a SQLiteConnection for TrafficMapColorDao_Impl.queryRgbByStateCode.
 * With any other value, tag is used as a MapController and the argument as an NTGeoLocation for
 * RouteArrangeMarkerManager.projectDropLocationToScreen.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.presentation.routearrange.RouteArrangeMarkerManager;

import kotlin.jvm.functions.Function1;

import app.map.control.MapController;

public final class ColorOrMarkerFunction implements Function1 {
		public final Object tag;
		public final int selector;

		public ColorOrMarkerFunction(Object object, int freq) {
            this.selector = freq;
            this.tag = object;
		}

	@Override
	public final Object invoke(Object object) {
		switch (selector) {
			case 0:{
				return TrafficMapColorDao_Impl.queryRgbByStateCode((String)tag,(SQLiteConnection)object);
			}
			default: {
                return RouteArrangeMarkerManager.projectDropLocationToScreen((MapController)tag, (NTGeoLocation)object);
			}
		}
	}
}
