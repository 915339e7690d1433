/*
 * Click handler for a station-spot row. It keeps the adapter and station item it was built with,
 * and on click forwards both, plus the clicked view, to StationItemViewHolder's static
 * onSpotSettingClick.
 */
package com.sysazo.local.bike.presentation.widget.list;

import android.view.View;

public final class StationSpotClickListener implements View.OnClickListener {

    public StationSpotClickListener(PeltaRiaResultAdapter peltaRiaResultAdapter, PeltaRiaResultAdapter.SpotItem.StationSpot stationSpot) {
        adapter = peltaRiaResultAdapter;
        spot = stationSpot;
    }

    @Override
    public final void onClick(View view) {
        PeltaRiaResultAdapter.StationItemViewHolder.onSpotSettingClick(adapter, spot, view);
    }

    public final PeltaRiaResultAdapter adapter;

    public final PeltaRiaResultAdapter.SpotItem.StationSpot spot;
}
