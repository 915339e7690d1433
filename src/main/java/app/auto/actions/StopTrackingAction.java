/*
 * No-argument callback that sets pendingRefresh on the given MenuScreen, then calls b() on the
 * screen manager that CarExtensionsKt.getScreenManager returns for the AutoSession, and returns
 * Unit.
 */
package app.auto.actions;

import app.car.util.CarExtensionsKt;
import app.lanrazo.MenuScreen;

import com.sysazo.auto.AutoSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopTrackingAction implements Function0 {
    public final MenuScreen screen;
    public final AutoSession session;

    /**
     * Both references are stored as given and invoke dereferences each of them, so neither may be
     * null.
     */
    public StopTrackingAction(AutoSession session, MenuScreen screen) {
        this.screen = screen;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        MenuScreen menuScreen = screen;
        menuScreen.pendingRefresh = true;
        CarExtensionsKt.getScreenManager(session).b();
        return Unit.INSTANCE;
    }
}
