/*
 * Wraps one of two calls as a Kotlin Function1, chosen by selector. With 0, the stored DAO, the
 * stored List and the argument as a SQLiteConnection go to
 * TrafficMapHighwayGatewayDao_Impl.insertAllIn. With any other value, the stored view model, the
 * stored MutableState and the argument as a GarageEntity go to MyPageTopScreenKt.scrapBike.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.mypage.top.MyPageTopViewModel;
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopScreenKt;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HighwayOrGarageListFunction implements Function1 {
		public final Object gateway;
		public final Object destination;
		public final int selector;

		/**
		 * Here selector is the first parameter, unlike the sibling adapters. For 0, gateway must
		 * be a TrafficMapHighwayGatewayDao_Impl and destination a List; otherwise they must be a
		 * MyPageTopViewModel and a MutableState, or invoke fails its casts.
		 */
		public HighwayOrGarageListFunction(int selector, Object gateway, Object destination) {
            this.selector = selector;
            this.gateway = gateway;
			this.destination = destination;
		}

	@Override
	public final Object invoke(Object argument) {
		switch (selector) {
			case 0:{
				return TrafficMapHighwayGatewayDao_Impl.insertAllIn((TrafficMapHighwayGatewayDao_Impl)gateway, (List)destination, (SQLiteConnection)argument);
			}
			default: {
				final GarageEntity garageEntity =(GarageEntity) argument;
				return MyPageTopScreenKt.scrapBike((MyPageTopViewModel) gateway, (MutableState) destination,garageEntity);
			}
		}
	}
}
