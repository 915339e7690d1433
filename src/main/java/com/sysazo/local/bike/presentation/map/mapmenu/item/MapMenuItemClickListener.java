/*
 * A single View.OnClickListener whose kind picks where a click goes: kind 0 forwards the clicked
 * view to MapMenuFenmeTiaBoxItem.onMicClick, and any other kind forwards it to
 * RouteArrangeMarker.onCalloutClick2.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.item;

import android.view.View;

import com.sysazo.local.bike.presentation.routearrange.RouteArrangeMarker;

public final class MapMenuItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a MapMenuFenmeTiaBoxItem when kind is 0 and a RouteArrangeMarker otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object owner;

    public MapMenuItemClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MapMenuFenmeTiaBoxItem.onMicClick((MapMenuFenmeTiaBoxItem) this.owner, view);
                return;
            default:
                RouteArrangeMarker.onCalloutClick2((RouteArrangeMarker) this.owner, view);
                return;
        }
    }
}
