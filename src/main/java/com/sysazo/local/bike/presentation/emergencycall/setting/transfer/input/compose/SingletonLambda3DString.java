/*
 * One-argument function that casts its input to String and returns EmptyActions3.emptyTextAction's
 * result.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose;

import kotlin.jvm.functions.Function1;

public final class SingletonLambda3DString implements Function1 {

	@Override
	public final Object invoke(Object p0) {
		return EmptyActions3.emptyTextAction((String) p0);
	}
}
