/*
 * Wraps one of two calls as a Kotlin Function1, chosen by selector. With 0, port is used as a
 * String and the argument as a SQLiteConnection for
 * TrafficMapHighwayGatewayDao_Impl.selectCircleListFromPathCodeIn. With any other value, port is
 * used as a MyPageTopViewModel and the argument as a GarageEntity for
 * MyPageTopScreenKt.unsetMainBike. The object stored in port must fit the selector, or invoke
 * throws ClassCastException.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopScreenKt;

import kotlin.jvm.functions.Function1;

public final class HighwayOrGarageFunction implements Function1 {
		public final Object port;
		public final int selector;

		public HighwayOrGarageFunction(Object port, int selector) {
            this.selector = selector;
            this.port = port;
		}

	@Override
	public final Object invoke(Object argument) {
		switch (selector) {
			case 0:{
				return TrafficMapHighwayGatewayDao_Impl.selectCircleListFromPathCodeIn((String)port,(SQLiteConnection)argument);
			}
			default: {
				final GarageEntity garageEntity =(GarageEntity) argument;
				return MyPageTopScreenKt.unsetMainBike((MyPageTopViewModel) port, garageEntity);
			}
		}
	}
}
