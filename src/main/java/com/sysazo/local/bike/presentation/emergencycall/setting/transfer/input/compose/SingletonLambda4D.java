/*
 * No-argument function that returns the result of EmptyActions4.emptyAction5, taking no input.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose;

import kotlin.jvm.functions.Function0;

public final class SingletonLambda4D implements Function0 {

	@Override
	public final Object invoke() {
		return EmptyActions4.emptyAction5();
	}
}
