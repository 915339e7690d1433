/*
 * Wraps one of two calls as a Kotlin Function1, and the constructor used fixes the branch, so the
 * fields always hold the types their branch casts to. The (String, List) form sets selector 0 and
 * runs TrafficMapPolylineDao_Impl.queryPolylineListById on the argument as a SQLiteConnection. The
 * view-model form sets selector 1 and passes the argument as a Spot to
 * MapSapaDetailDialogViewModel.addSapaAsVia.
 */
package com.sysazo.local.bike.infra.database.trafficMap;

import androidx.sqlite.SQLiteConnection;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PolylineOrSapaFunction implements Function1 {
		public final Object milestone;
		public final String fullLabel;

		public final int selector;
		public PolylineOrSapaFunction(MapSapaDetailDialogViewModel mapSapaDetailDialogViewModel, String fullLabel) {
            this.selector = 1;
            this.milestone = mapSapaDetailDialogViewModel;
            this.fullLabel = fullLabel;
		}

		/**
		 * TrafficMapPolylineDao_Impl.selectShapePolyline uses this form, passing its built IN
		 * query as fullLabel and the id list as milestone.
		 */
		public PolylineOrSapaFunction(String fullLabel, List list) {
            this.selector = 0;
            this.fullLabel = fullLabel;
            this.milestone = list;
		}

	@Override
	public final Object invoke(Object argument) {
		switch (selector) {
			case 0:{
				return TrafficMapPolylineDao_Impl.queryPolylineListById(fullLabel,(List)milestone,(SQLiteConnection)argument);
			}
			default: {
				final Spot spot =(Spot)argument;
				return MapSapaDetailDialogViewModel.addSapaAsVia((MapSapaDetailDialogViewModel) milestone,fullLabel,spot);
			}
		}
	}
}
