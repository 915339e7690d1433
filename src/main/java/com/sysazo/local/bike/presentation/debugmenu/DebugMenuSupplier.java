/*
 * invoke() returns a value chosen by kind: kind 0 returns the result of
 * DebugMenuFragment.noOpUnit(), and any other kind returns Unit.INSTANCE without a call.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier whose result is chosen by kind.
public final class DebugMenuSupplier implements Function0 {
	public final int kind;

	public DebugMenuSupplier(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				return DebugMenuFragment.noOpUnit();
			default:
				return Unit.INSTANCE;
		}
	}
}
