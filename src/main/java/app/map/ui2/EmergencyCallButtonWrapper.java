/*
 * Compose lambda that renders the emergency call label from a string resource id, an icon URL and
 * a click callback. invoke casts its arguments to a Composer and an Integer and discards the
 * integer. The flags come from the stored changed value with bit 1 set; e.g. changed 6 becomes 7
 * before updateChangedFlags.
 */
package app.map.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmergencyCallButtonWrapper implements Function2 {
	// CHECKSTYLE:SKIP

	public final int labelResId;
	public final String iconUrl;
	public final Function0 onClick;
	public final int changed;

	public EmergencyCallButtonWrapper(int labelResId, String iconUrl, Function0 onClick, int changed) {
		this.labelResId = labelResId;
		this.iconUrl = iconUrl;
		this.onClick = onClick;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object object, Object changedArg) {
		Composer composer = (Composer)object;
		((Integer)changedArg).intValue();
		int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		EmergencyCallButtonKt.EmergencyCallLabel(this.iconUrl, this.onClick, this.labelResId, composer, flags);
		return Unit.INSTANCE;
	}

}
