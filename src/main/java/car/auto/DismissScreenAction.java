package car.auto;

import androidx.car.app.ScreenManager;

import app.car.util.CarExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissScreenAction implements Function0 {

    public final AutoRemoveConfirmScreen owner;

    public DismissScreenAction(AutoRemoveConfirmScreen autoRemoveConfirmScreen) {
        this.owner = autoRemoveConfirmScreen;
    }

    /**
     * Function0 must return a value, so Unit stands for no result.
     */
    @Override
    public final Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the owner screen has no screen manager. Otherwise it pops the owner screen.
     */
    private void dismiss() {
        ScreenManager screenManagerOrNull = CarExtensionsKt.getScreenManagerOrNull(owner);
        if (screenManagerOrNull != null) {
            screenManagerOrNull.pop();
        }
    }
}
