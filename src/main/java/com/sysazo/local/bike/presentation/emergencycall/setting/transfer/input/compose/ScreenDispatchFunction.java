/*
 * Two-argument function that picks a composable by kind. Kind 0 calls the vehicle overwrite dialog
 * preview, and any other value calls FavoriteRouteScreenKt.emptyPreviewRecompose. argument is
 * passed through to whichever one runs.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose;

import com.sysazo.local.bike.presentation.myroute.compose.FavoriteRouteScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenDispatchFunction implements Function2 {

	public final int kind;

	public final int argument;

	/**
	 * Takes argument first and kind second, the reverse of the field order. Swapping them at a
	 * call site changes which branch runs.
	 */
	public ScreenDispatchFunction(int argument, int kind) {
		this.kind = kind;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (kind) {
			case 0:
				return EmergencyCallTransferInputScreenKt.previewVehicleOverwriteConfirmationDialog(argument,
						(androidx.compose.runtime.Composer) p1, (Integer) p2);
			default:
				return FavoriteRouteScreenKt.emptyPreviewRecompose(argument,
						(androidx.compose.runtime.Composer) p1, (Integer) p2);
		}
	}
}
