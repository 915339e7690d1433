/*
 * Draws a marker layer that takes no part in callout handling and skips drawing while its blink
 * handler reports blinking. Each callback from the blink handler calls update(), whatever Boolean
 * it receives. Markers are kept in a synchronized linked list.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;
import android.view.View;

import app.map.view.RenderEnvironment;

import blink.BlinkHandler;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import map.render.gl.GraphicContext;
import map.traffic.CalloutPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MarkerLayer2 extends CalloutMarkerBase {
    public final List<FloorFilteredMarker> markers;
    public final BlinkHandler updateNotifier;

    public MarkerLayer2(Context context) {
        super(context);
        this.updateNotifier = new BlinkHandler(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean bool) {
                MarkerLayer2.this.update();
                return Unit.INSTANCE;
            }
        });
        // The list is synchronized, so single calls on it are safe from several threads, but
        // iterating it still needs its own lock.
        this.markers = Collections.synchronizedList(new LinkedList());
    }

    @Override
    public final boolean hasCalloutListener() {
        return false;
    }

    @Override
    public final void onCalloutClick() {
    }

    @Override
    public final void onCalloutShow() {
    }

    @Override
    public final void onChangeCalloutPosition(CalloutPosition calloutPosition, View view) {
    }

    @Override
    public final void onMarkerClick() {
    }

    @Override
    public final void render(GraphicContext graphicContext, RenderEnvironment renderEnvironment) {
        // While blinking is true, nothing is drawn for this frame, so the markers disappear until
        // a later frame finds it false.
        if (this.updateNotifier.blinking) {
            return;
        }
        super.render(graphicContext, renderEnvironment);
    }
}
