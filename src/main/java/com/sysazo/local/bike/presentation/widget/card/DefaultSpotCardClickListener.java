/*
 * Click handler for one default-spot card. It keeps the adapter and the item it was created with,
 * and on each click it sends that item's spot to the adapter's callback.
 */
package com.sysazo.local.bike.presentation.widget.card;

import android.view.View;

public final class DefaultSpotCardClickListener implements View.OnClickListener {

    /**
     * Both references are fixed at construction, so a click always reports the item this listener
     * was built for.
     */
    public DefaultSpotCardClickListener(PeltaRiaResultCardAdapter peltaRiaResultCardAdapter, PeltaRiaResultCardAdapter.SpotItem.DefaultSpot defaultSpot) {
        adapter = peltaRiaResultCardAdapter;
        spot = defaultSpot;
    }

    @Override
    public final void onClick(View view) {
        // The setting action reports the bound spot through the adapter's callback.
        adapter.getCallback().onClickSpotSetting(spot.getSpot());
    }

    public final PeltaRiaResultCardAdapter adapter;

    public final PeltaRiaResultCardAdapter.SpotItem.DefaultSpot spot;
}
