/*
 * Compose lambda that renders the emergency call button from a stored state and click callback.
 * invoke takes a Composer and a boxed changed int, and the unboxing throws if that argument is not
 * an Integer. It then passes flags derived from the constant 1 alone.
 */
package app.map.ui2;

import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallButtonContent implements Function2 {
	// CHECKSTYLE:SKIP

	public final EmergencyCallButtonState state;
	public final Function0 onCallClick;

	@Override
	public final Object invoke(Object object, Object changedArg) {
		Composer composer = (Composer)object;
		int flags = ((Integer)changedArg).intValue();
		flags = RecomposeScopeImplKt.updateChangedFlags(1);
		EmergencyCallButtonKt.EmergencyCallButton(this.state, this.onCallClick, composer, flags);
		return Unit.INSTANCE;
	}

	public EmergencyCallButtonContent(EmergencyCallButtonState state, Function0 onCallClick, int changed) {
		this.state = state;
		this.onCallClick = onCallClick;
	}
}
