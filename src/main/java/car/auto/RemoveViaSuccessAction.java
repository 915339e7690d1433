/*
 * Kotlin Function0 that, when invoked, arms a failure action, shows a progress toast, logs a
 * content selection and pops the owner screen.
 */
package car.auto;

import androidx.car.app.CarToast;
import androidx.car.app.ScreenManager;

import app.analytics.AnalyticsLogger;
import app.car.util.CarExtensionsKt;

import com.sysazo.local.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveViaSuccessAction implements Function0 {

    public final AutoRemoveConfirmScreen owner;

    public RemoveViaSuccessAction(AutoRemoveConfirmScreen autoRemoveConfirmScreen) {
        this.owner = autoRemoveConfirmScreen;
    }

    @Override
    public final Object invoke() {
        removeVia();
        return Unit.INSTANCE;
    }

    private void removeVia() {
        // The failure action is installed first and is given the same owner screen, so its toast
        // can use that screen's car context later.
        this.owner.naviApi.setFailureAction(new RemoveViaFailureAction(this.owner));
        // Duration 1 is the long CarToast length.
        CarToast.makeText(this.owner.carContext, R.string.auto_remove_via_reroute_progress_message, 1).show();
        // Logged under the same AndroidAuto category as the other car actions.
        AnalyticsLogger.logSelectContent("AndroidAuto", "\u7d4c\u7531\u5730\u524a\u9664");
        // Calls pop() only when a screen manager exists. With no manager, the toast and log still
        // happen.
        ScreenManager screenManagerOrNull = CarExtensionsKt.getScreenManagerOrNull(this.owner);
        if (screenManagerOrNull != null) {
            screenManagerOrNull.pop();
        }
    }
}
