/*
 * Calls refresh on the captured view model each time it is invoked, and returns Unit.
 */
package app.navi2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final NaviPartsViewModel this$0;

    public RefreshAction(NaviPartsViewModel naviPartsViewModel) {
        this.this$0 = naviPartsViewModel;
    }

    @Override
    public final Object invoke() {
        this.this$0.refresh();
        return Unit.INSTANCE;
    }
}
