/*
 * No-argument callback that does nothing and returns Unit.
 */
package app.map.ui2;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmergencyCallDismissAction implements Function0 {
	// CHECKSTYLE:SKIP

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
