/*
 * Replays a FacilityFlowRow call for a captured list. Invoke casts its first argument to Composer
 * and calls GuideListKt.FacilityFlowRow with the list and a mask from the constant 1.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final List list;

    public ListLambda(List list, int i) {
        this.list = list;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        GuideListKt.FacilityFlowRow(this.list, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
