package com.sysazo.local.bike.presentation.widget.card;

import android.view.View;

/**
 * Each listener is tied to one card's adapter and spot at bind time, so a tap reports the spot
 * shown on that card.
 */
public final class DefaultSpotCardClickListener implements View.OnClickListener {

    public DefaultSpotCardClickListener(PeltaRiaResultCardAdapter peltaRiaResultCardAdapter, PeltaRiaResultCardAdapter.SpotItem.DefaultSpot defaultSpot) {
        adapter = peltaRiaResultCardAdapter;
        spot = defaultSpot;
    }

    @Override
    public final void onClick(View view) {
        // All logic stays in the shared view holder handler, which receives the bound adapter and
        // spot along with the tapped view.
        PeltaRiaResultCardAdapter.SpotItemCardViewHolder.onSpotSettingClick(adapter, spot, view);
    }

    public final PeltaRiaResultCardAdapter adapter;

    public final PeltaRiaResultCardAdapter.SpotItem.DefaultSpot spot;
}
