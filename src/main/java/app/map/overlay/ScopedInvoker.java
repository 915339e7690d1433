/*
 * A Function0 whose work depends on classId. For 0, target must be a MapContext and its traffic
 * module is returned. For any other value, target must be RideModeComponents: the VICS time's last
 * update is set from the presenter and Unit is returned.
 */
package app.map.overlay;

import app.map.ui2.ScaleBarViewModel;
import app.navi.RideModeComponents;
import app.navi.map.TelriRoPresenter;

import com.sysazo.map.MapContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedInvoker implements Function0 {
    public final int classId;
    public final Object target;

    public ScopedInvoker(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((MapContext) this.target).getTrafficModule();
            default:
                // A tap on the VICS time refreshes it: the presenter's latest VICS update date is
                // shown again.
                final ScaleBarViewModel vicsTime = ((RideModeComponents) this.target).getVicsTime();
                final TelriRoPresenter telriRoPresenter = vicsTime.mapCallback;
                // With no presenter attached, the shown time is left as it was.
                if (telriRoPresenter != null) {
                    vicsTime.lastUpdateTime.set(telriRoPresenter.getVicsUpdateDate());
                }
                return Unit.INSTANCE;
        }
    }
}
