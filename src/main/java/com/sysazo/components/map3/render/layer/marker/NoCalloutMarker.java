/*
 * A CalloutMarkerBase whose callout and click hooks are final and empty. It reports no callout
 * listener, and showing, clicking or moving a callout, or clicking the marker, triggers nothing.
 * Subclasses cannot restore these hooks.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;
import android.view.View;

import map.traffic.CalloutPosition;

public class NoCalloutMarker extends CalloutMarkerBase {

    public NoCalloutMarker(Context context) {
        super(context);
    }

    @Override
    public final boolean hasCalloutListener() {
        return false;
    }

    @Override
    public final void onCalloutShow() {
        // Do nothing.
    }

    @Override
    public final void onCalloutClick() {
        // Do nothing.
    }

    @Override
    public final void onMarkerClick() {
        // Do nothing.
    }

    @Override
    public final void onChangeCalloutPosition(CalloutPosition position, View callout) {
        // Do nothing.
    }
}
