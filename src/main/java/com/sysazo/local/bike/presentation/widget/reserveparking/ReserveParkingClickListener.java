/*
 * One click-listener class serves two different buttons, chosen by an integer kind fixed at
 * construction. The two untyped slots hold different objects for each kind.
 */
package com.sysazo.local.bike.presentation.widget.reserveparking;

import android.view.View;

import com.sysazo.local.bike.data.Spot;

import app.galnolor.GuidePointAdapter2;
import app.galnolor.FenvaDexTransitPoint;

public final class ReserveParkingClickListener implements View.OnClickListener {
    public ReserveParkingClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects first to be a ReserveParkingAdapter and second to be a Spot. Any other
        // kind expects a FenvaDexTransitPoint and a GuidePointAdapter2, and a wrong pairing throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                ReserveParkingAdapter.onDestinationButtonClick((ReserveParkingAdapter) this.first, (Spot) this.second, view);
                return;
            default:
                FenvaDexTransitPoint fenvaDexTransitPoint = (FenvaDexTransitPoint) this.first;
                GuidePointAdapter2 guidePointAdapter2 = (GuidePointAdapter2) this.second;
                Integer num = fenvaDexTransitPoint.getViaIndex();
                // A point without a via index is ignored; otherwise the index, for example 2, is
                // passed to the adapter's callback.
                if (num != null) {
                    guidePointAdapter2.callback.invoke(num);
                    return;
                }
                return;
        }
    }

    public final Object first;
    public final int kind;
    public final Object second;
}
