/*
 * A Function0 whose work depends on classId. For 0 it returns OfflineDataMeta.getAdapter2(). Any
 * other value does nothing and returns Unit.INSTANCE.
 */
package app.offline;

import com.sysazo.local.bike.data.offlinedata2.OfflineDataMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfflineDataInitializer implements Function0 {
    public final int classId;

    public OfflineDataInitializer(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value other than 0 falls to the default branch.
        switch (this.classId) {
            case 0:
                return OfflineDataMeta.getAdapter2();
            default:
                return Unit.INSTANCE;
        }
    }
}
