/*
 * Holds the state of a marker's callout billboard: a BillboardLayer anchored at the bottom, its
 * scale and animation fields, an offset and a queue of MarkerIconLayer entries. setAnchor turns a
 * callout position into a billboard anchor. Changes reach the map through requestUpdate, which
 * calls update on the AbstractMarker that the MarkerHost returns. The updating flag ties these
 * together, because requestUpdate is ignored while setAnchor is applying a new anchor.
 * renderToBitmap is a separate static helper that snapshots a View into a bitmap.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedList;

import animation.DoubleAnimation;
import billboard.BillboardLayer;
import route.RouteLayer2;
import map.traffic.AnchorPosition;
import map.traffic.CalloutPosition;

public final class MarkerController {
    /**
     * The callout billboard, created once in the constructor; its listener is a
     * CalloutListenerAdapter that holds this controller.
     */
    public final BillboardLayer node;
    public RouteLayer2 renderer;
    public View view;
    public CalloutPosition defaultAnchor;
    public CalloutPosition anchor;
    public CalloutPosition calloutPosition;
    public boolean enabled;
    public boolean locked;
    public boolean updating;
    public DoubleAnimation animator;
    /**
     * currentScale is the animated factor and baseScale the fixed one; MarkerScaleListener sets
     * the node's x scale to their product.
     */
    public float currentScale;
    public float baseScale;
    public boolean animationDone;
    public boolean redrawPending;
    public int defaultTint;
    public PointF offset;
    public final LinkedList<MarkerIconLayer> pendingActions;
    public MarkerHost host;

    public MarkerController() {
        enabled = false;
        locked = false;
        updating = false;
        animationDone = false;
        redrawPending = false;
        defaultTint = 2130706687;
        offset = new PointF(0.0f, 0.0f);
        PointF position = AbstractMarker.UNKNOWN_POSITION;
        BillboardLayer billboard = new BillboardLayer(position.x, position.y);
        billboard.setAnchorPosition(AnchorPosition.BOTTOM);
        billboard.setDimensionEnabled(false);
        billboard.setDraggable(false);
        billboard.setLocked(false, true);
        billboard.listener = new CalloutListenerAdapter(this);
        node = billboard;
        defaultAnchor = CalloutPosition.TOP;
        anchor = defaultAnchor;
        baseScale = 1.0f;
        currentScale = 1.0f;
        pendingActions = new LinkedList<>();
        view = null;
    }

    /**
     * Returns null for a null view or when measuring gives a zero width or height; otherwise it
     * lays the view out and draws it into an ARGB_8888 bitmap of its measured size. The view is
     * added to a temporary FrameLayout, so it must not already have a parent. It is removed again
     * afterwards so it can be attached elsewhere.
     */
    public static Bitmap renderToBitmap(View view) {
        View child = view;
        if (child == null) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(child.getContext());
        frameLayout.addView(child);
        frameLayout.measure(-2, -2);
        int width = frameLayout.getMeasuredWidth();
        int height = frameLayout.getMeasuredHeight();
        Bitmap result = null;
        if (width > 0 && height > 0) {
            int width2 = frameLayout.getMeasuredWidth();
            int height2 = frameLayout.getMeasuredHeight();
            Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
            frameLayout.draw(canvas);
            result = bitmap;
        }
        // Detaches the view whether or not a bitmap was drawn.
        frameLayout.removeView(child);
        return result;
    }

    /**
     * Maps the callout side to the opposite billboard anchor: TOP is anchored at BOTTOM, LEFT at
     * RIGHT and TOP_LEFT at BOTTOM_RIGHT, while CENTER stays CENTER. Other values only update the
     * anchor field.
     */
    public final synchronized void setAnchor(CalloutPosition calloutPosition) {
        CalloutPosition position = calloutPosition;
        // The billboard is anchored on the side facing the marker
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                anchor = position;
                switch (anchor) {
                    case TOP_LEFT:
                        node.setAnchorPosition(AnchorPosition.BOTTOM_RIGHT);
                        return;
                    case TOP:
                        node.setAnchorPosition(AnchorPosition.BOTTOM);
                        return;
                    case TOP_RIGHT:
                        node.setAnchorPosition(AnchorPosition.BOTTOM_LEFT);
                        return;
                    case RIGHT:
                        node.setAnchorPosition(AnchorPosition.LEFT);
                        return;
                    case CENTER:
                        node.setAnchorPosition(AnchorPosition.CENTER);
                        return;
                    case LEFT:
                        node.setAnchorPosition(AnchorPosition.RIGHT);
                        return;
                    case BOTTOM_LEFT:
                        node.setAnchorPosition(AnchorPosition.TOP_RIGHT);
                        return;
                    case BOTTOM:
                        node.setAnchorPosition(AnchorPosition.TOP);
                        return;
                    case BOTTOM_RIGHT:
                        node.setAnchorPosition(AnchorPosition.TOP_LEFT);
                        return;
                    default:
                        return;

                }
            }
        };
        // updating stays true for the whole change, so requestUpdate calls made meanwhile return
        // without touching the marker; it is reset afterwards, and any update that is still wanted
        // has to be requested again.
        synchronized (this) {
            this.updating = true;
            runnable.run();
            this.updating = false;
        }
    }

    /**
     * Ignored while an anchor change is in progress or no host is set.
     */
    public final void requestUpdate() {
        MarkerHost markerHost;
        if (!this.updating && (markerHost = this.host) != null) {
            markerHost.getMarker().update();
        }
    }

    /**
     * redrawPending is set before the request and stays set even when requestUpdate ignores that
     * request.
     */
    public final void requestRedraw() {
        this.redrawPending = true;
        this.requestUpdate();
    }

    public interface MarkerHost {
        AbstractMarker getMarker();
    }
}
