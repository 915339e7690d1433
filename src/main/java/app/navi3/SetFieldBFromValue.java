/*
 * Function1 that casts its argument to IntSize and stores that value's long field a in the target
 * binding's endSize; any other argument type throws ClassCastException.
 */
package app.navi3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.AbstractSearchResultBinding;
import androidx.compose.ui.unit.IntSize;

public final class SetFieldBFromValue implements Function1 {
    public final AbstractSearchResultBinding target;

    public SetFieldBFromValue(AbstractSearchResultBinding target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        long j = ((IntSize) p).a;
        target.endSize = j;
        return Unit.INSTANCE;
    }
}
