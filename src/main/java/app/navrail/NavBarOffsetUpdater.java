/*
 * Callback that copies the float held in the low 32 bits of a packed offset into the navigation
 * bar view's dragStartY, replacing any earlier value.
 */
package app.navrail;

import com.sysazo.local.bike.activity.compose.DriveNavigationBarView;

import geometry.PackedOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavBarOffsetUpdater implements Function1 {

    public final DriveNavigationBarView view;

    public NavBarOffsetUpdater(DriveNavigationBarView view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object offset) {
        // The upper 32 bits are never read; for example, a low half of 0x3F800000 stores 1.0f.
        long packedValue = ((PackedOffset) offset).packedValue;
        // the lower 32 bits of the packed value hold the float's bits
        float intBitsToFloat = Float.intBitsToFloat((int) (packedValue & 4294967295L));
        view.dragStartY = intBitsToFloat;
        return Unit.INSTANCE;
    }
}
