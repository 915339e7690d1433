/*
 * Callback chosen by a mode fixed at construction: mode 0 reads VicsTimeButtonView.defaultFlags
 * and returns Unit, any other mode returns
 * BiographyDorveRenDetailScreenKt.createDorveRenOverlayState().
 */
package app.compose;

import com.sysazo.local.bike.presentation.biography.travel.BiographyDorveRenDetailScreenKt;
import com.sysazo.naviparts.view.map.widget.compose.VicsTimeButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VicsTimeAction implements Function0 {
    public final int mode;

    public VicsTimeAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int defaultFlags = VicsTimeButtonView.defaultFlags;
                return Unit.INSTANCE;

            // Any mode but 0 lands here, so the result is not always Unit.
            default:
                return BiographyDorveRenDetailScreenKt.createDorveRenOverlayState();
        }
    }
}
