/*
 * Ends navigation through the view model's map presenter when invoked. The presenter is read at
 * call time, not at construction.
 */
package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navi.map.TelriRoPresenter;

public final class NavigationCancelAction implements Function0 {
    public final NaviPartsViewModel this$0;

    public NavigationCancelAction(NaviPartsViewModel naviPartsViewModel) {
        this.this$0 = naviPartsViewModel;
    }

    @Override
    public final Object invoke() {
        TelriRoPresenter mapPresenter = this.this$0.mapPresenter;
        // With no presenter set, the call does nothing and still returns Unit.
        if (mapPresenter != null) {
            mapPresenter.endNavigation();
        }
        return Unit.INSTANCE;
    }
}
