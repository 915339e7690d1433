/*
 * Packs two callbacks and a changed-bits value into Compose's two-argument function shape.
 * Invoking it renders the vehicle overwrite confirmation dialog with a given Composer and Integer.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {

	public final Function0 primaryAction;

	public final Function0 secondaryAction;

	public final int changedBits;

	public ScreenContentFunction(int changedBits, Function0 primaryAction,
			Function0 secondaryAction) {
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.changedBits = changedBits;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 must be a Composer and p2 an Integer; otherwise the casts throw ClassCastException.
		return EmergencyCallTransferInputScreenKt.invokeVehicleOverwriteConfirmationDialog(primaryAction,
				secondaryAction, changedBits,
				(androidx.compose.runtime.Composer) p1, (Integer) p2);
	}
}
