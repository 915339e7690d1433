/*
 * No-argument function that returns whatever EmptyActions3's sibling
 * EmergencyCallTransferInputScreenKt.returnUnit returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose;

import kotlin.jvm.functions.Function0;

public final class ScreenDefaultLambda implements Function0 {

	@Override
	public final Object invoke() {
		return EmergencyCallTransferInputScreenKt.returnUnit();
	}
}
