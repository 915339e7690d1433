package car.auto;

import androidx.car.app.CarToast;

import com.sysazo.local.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveViaFailureAction implements Function0 {

    public final AutoRemoveConfirmScreen owner;

    public RemoveViaFailureAction(AutoRemoveConfirmScreen autoRemoveConfirmScreen) {
        this.owner = autoRemoveConfirmScreen;
    }

    @Override
    public final Object invoke() {
        showFailure();
        return Unit.INSTANCE;
    }

    private void showFailure() {
        // Duration 0 is the short CarToast length. It uses the owner's car context at the time it
        // runs.
        CarToast.makeText(this.owner.getCarContext(), R.string.auto_remove_via_reroute_failure_message, 0).show();
    }
}
