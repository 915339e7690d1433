/*
 * Exposes one of four static calls as a Function1 by storing a target and an integer kind. invoke
 * passes the target and its single argument to the call that kind selects.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditFragment;
import com.sysazo.local.bike.presentation.setting.application.SettingApplicationFragment;
import com.sysazo.local.bike.usecase.TrafficMapUseCase;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Shared callback whose target call is chosen by kind.
public final class MultiTargetDispatchFunction implements Function1 {
	public final int kind;
	public final Object target;

	public MultiTargetDispatchFunction(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object obj) {
		Object obj2;
		// Kinds 0, 1 and 2 select fixed calls, and any other value, negatives included, falls to
		// the TrafficMapUseCase call. Target and argument are cast for the chosen call, so a kind
		// that does not match them throws ClassCastException.
		switch (kind) {
			case 0:
				obj2 = DebugMenuViewModel.onFcmTokenFetched((DebugMenuViewModel) target, (String) obj);
				return obj2;
			case 1:
				obj2 = BikeListEditFragment.onBikeEditResult((BikeListEditFragment) target, (Boolean) obj);
				return obj2;
			case 2:
				obj2 = SettingApplicationFragment.configurePostNotificationsRationaleDialog((SettingApplicationFragment) target, (MaterialDialog.Builder) obj);
				return obj2;
			default:
				obj2 = TrafficMapUseCase.buildDrawShapePair((TrafficMapUseCase) target, (Pair) obj);
				return obj2;
		}
	}
}
