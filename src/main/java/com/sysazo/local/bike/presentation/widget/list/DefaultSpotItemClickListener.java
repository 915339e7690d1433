/*
 * Click handler for a default-spot row in the list adapter. It keeps the adapter and row item it
 * was built with, and on click passes both, plus the clicked view, to the view holder's static
 * onSpotSettingClick.
 */
package com.sysazo.local.bike.presentation.widget.list;

import android.view.View;

public final class DefaultSpotItemClickListener implements View.OnClickListener {

    public DefaultSpotItemClickListener(PeltaRiaResultAdapter peltaRiaResultAdapter, PeltaRiaResultAdapter.SpotItem.DefaultSpot defaultSpot) {
        adapter = peltaRiaResultAdapter;
        spot = defaultSpot;
    }

    @Override
    public final void onClick(View view) {
        PeltaRiaResultAdapter.SpotItemViewHolder.onSpotSettingClick(adapter, spot, view);
    }

    public final PeltaRiaResultAdapter adapter;

    public final PeltaRiaResultAdapter.SpotItem.DefaultSpot spot;
}
