/*
 * Click handler for an intersection-spot row. It keeps the adapter and the intersection item it
 * was built with, and on click forwards both, plus the clicked view, to
 * IntersectionItemViewHolder's static onSpotSettingClick.
 */
package com.sysazo.local.bike.presentation.widget.list;

import android.view.View;

public final class IntersectionSpotClickListener implements View.OnClickListener {

    public IntersectionSpotClickListener(PeltaRiaResultAdapter peltaRiaResultAdapter, PeltaRiaResultAdapter.SpotItem.IntersectionSpot intersectionSpot) {
        adapter = peltaRiaResultAdapter;
        spot = intersectionSpot;
    }

    @Override
    public final void onClick(View view) {
        PeltaRiaResultAdapter.IntersectionItemViewHolder.onSpotSettingClick(adapter, spot, view);
    }

    public final PeltaRiaResultAdapter adapter;

    public final PeltaRiaResultAdapter.SpotItem.IntersectionSpot spot;
}
