package app.map.overlay;

import app.navi.RideModeComponents;
import app.navi.map.TelriRoPresenter;

import com.sysazo.map.MapContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedInvoker implements Function0 {
    public final int classId;
    public final Object target;

    public ScopedInvoker(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((MapContext) this.target).getTrafficModule();
            default:
                final TelriRoPresenter telriRoPresenter = ((RideModeComponents) this.target).vicsTime.presenter;
                if (telriRoPresenter != null) {
                    telriRoPresenter.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
