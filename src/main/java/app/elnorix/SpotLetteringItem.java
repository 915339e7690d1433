/*
 * Places and draws one map spot as a layered label and forwards its click. The states map holds
 * one LabelCandidate per LabelPosition; getRouteMode and getActiveState pick the candidate for the
 * current route flags. updateBounds projects the spot's location to the screen and computes its
 * box. Draw tests that box against the camera's draw area, then draws the candidate's parts,
 * anchor image and billboard in priority order, fading a hidden item out over several frames.
 * resolveCollisions pins each part to its candidate's box and marks it visible only where the
 * given reductor reports free space.
 */
package app.elnorix;

import android.graphics.Color;
import android.graphics.RectF;

import billboard.BillboardLayer;
import app.geometry.MapVertex;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.mapicon.Texture;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringGroupingOption;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfoModifier;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.render.manager.elnorix.helper.NTElnoRixLetteringHelper;
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import map.traffic.LabelPosition;

import map.render.gl.GraphicContext;

public final class SpotLetteringItem implements BillboardLayer.GLMarkerViewListener {

    public interface SpotClickListener {

        void onElnoRixLetteringClick(NTElnoRixData spotData);
    }

    /**
     * Fallback candidate used when states holds neither the route mode nor DEFAULT.
     */
    public static final LabelCandidate EMPTY_STATE = new LabelCandidate();
    
    /**
     * Told on each fading frame, so another frame gets drawn.
     */
    public SpotLabelListener listener;

    public NTElnoRixLetteringHelper helper;

    public NTElnoRixData spotData;

    public NTGeoLocation location;

    public NTZoomRange zoomRange;

    /**
     * Maps LabelPosition to LabelCandidate; it must be non-null for the lookups here.
     */
    public HashMap states;

    /**
     * Reused rectangle that updateBounds rewrites and draw tests against the draw area; it must be
     * non-null before the first update.
     */
    public RectF bounds;

    /**
     * Reused vector that receives the spot's screen position in place.
     */
    public NTVector2 offset;

    /**
     * Used as a margin in screen units, added to every side of the bounds, not as a draw scale.
     */
    public float scale;

    /**
     * Gates visibility and is the value draw returns once the item is on screen.
     */
    public boolean enabled;

    public NTElnoRixLetteringGroupingOption groupingOption;

    /**
     * Applies only while styleModifier is null.
     */
    public int priority;

    public NTElnoRixLetteringStyleInfoModifier styleModifier;

    public boolean routeFlag;
    
    /**
     * Read only when routeFlag is true: true selects ALONG_ROUTE and false selects OFF_ROUTE.
     */
    public boolean alongRoute;
    
    /**
     * True means updateBounds has just computed the bounds, so draw skips its own call once.
     */
    public boolean dirty;
    
    /**
     * When false, a hidden item is skipped at once instead of fading.
     */
    public boolean wasVisible;
    
    /**
     * Alpha used for every part; at or below 0 the item is not drawn and the value is clamped to
     * 0.
     */
    public float fadeAlpha;
    
    /**
     * Looks up the route mode first, then DEFAULT, then EMPTY_STATE. For example, routeFlag true
     * with alongRoute false asks for OFF_ROUTE and uses DEFAULT if the map lacks it.
     */
    public final LabelCandidate getActiveState() {
        final LabelPosition routeMode = this.getRouteMode();
        final HashMap states = this.states;
        final LabelCandidate requested;

        if (states.containsKey(routeMode)) {
            requested = (LabelCandidate) states.get(routeMode);
        } else {
            final LabelCandidate defaultValue = (LabelCandidate) states.get(LabelPosition.DEFAULT);

            requested = (null != defaultValue) ? defaultValue : EMPTY_STATE;
        }

        return requested;
    }
    
    public final boolean isVisibleNow() {
        boolean visible = true;

        // A null modifier does not hide the item; only a modifier reporting not visible does.
        if (this.styleModifier != null && !this.styleModifier.isVisible()) {
            visible = false;
        }

        return this.enabled && visible;
    }
    
    /**
     * Sets each candidate's billboard visible or hidden and registers this item as its listener;
     * candidates without a billboard are skipped.
     */
    public final void setVisibleAll(boolean visible) {
        for (Map.Entry<LabelPosition, LabelCandidate> pair : (Set<Map.Entry<LabelPosition, LabelCandidate>>) this.states.entrySet()) {
            BillboardLayer debug = pair.getValue().annotation;
            if (debug != null) {
                debug.setVisible(visible);
                debug.listener = this;
            }
        }
    }

    /**
     * Writes the projected location into offset and into the active candidate's offset. It
     * rebuilds the candidate's box from its billboard and anchor image, then copies that box,
     * widened by the margin, into bounds and returns it. Because it sets dirty, the next draw uses
     * this result instead of recomputing.
     */
    public final RectF updateBounds(GlTileCamera camera, final NTElnoRixLetteringStyleInfoModifier modifier) {
        RectF bounds = this.bounds;
        LabelCandidate mState;
        Texture anchor;

        float scale;

        this.dirty = true;

        NTVector2 anchorInScreenCoords = this.offset;
        camera.worldToClient(this.location, anchorInScreenCoords);

        mState  = this.getActiveState();
        anchor  = mState.anchor;
        // The candidate's score serves as the billboard's scale.
        scale   = mState.score;

        final NTVector2 offset = mState.offset;
        offset.copyFrom(anchorInScreenCoords);

        final RectF stateBounds = mState.bounds;
        stateBounds.set(0, 0, 0, 0);

        final BillboardLayer annotation = mState.annotation;
        if (null != annotation) {
            annotation.setPosition(offset.x, offset.y);
            if (null != modifier) {
                annotation.setScale(scale * modifier.getScale(), scale * modifier.getScale());
            } else {
                annotation.setScale(scale, scale);
            }

            // vertex is read only after the position and scale above are applied.
            annotation.updateTransform();

            MapVertex markerBounds = annotation.vertex;
            // scaleX and scaleY are taken as the width and height of a box that starts at
            // position.
            RectF rect = new RectF(markerBounds.position.x, markerBounds.position.y, markerBounds.position.x + markerBounds.scaleX, markerBounds.position.y + markerBounds.scaleY);
            stateBounds.set(rect);
        }

        if (null != anchor) {
            float w = anchor.imageWidth;
            float h = anchor.imageHeight;

            // The anchor box reaches a full image width and height on each side; a 10x8 image at
            // (100,50) gives (90,42,110,58).
            stateBounds.union(new RectF(offset.x-w, offset.y-h, offset.x+w, offset.y+h));
        }

        // the item's bounds are the state's bounds widened by the margin on every side
        bounds.set(0, 0, 0, 0);
        bounds.union(stateBounds);

        // With margin 4, (90,42,110,58) grows to (86,38,114,62). With neither billboard nor
        // anchor, the box stays (0,0,0,0) and the result is the square from minus the margin to
        // plus the margin.
        bounds.union(bounds.left-this.scale, bounds.top-this.scale);
        bounds.union(bounds.right+this.scale, bounds.bottom+this.scale);

        return bounds;
    }

    public final LabelPosition getRouteMode() {
        final LabelPosition defaultRouteMode;

        if (!this.routeFlag) {
            defaultRouteMode = LabelPosition.DEFAULT;
        } else if (this.alongRoute) {
            defaultRouteMode = LabelPosition.ALONG_ROUTE;
        } else {
            defaultRouteMode = LabelPosition.OFF_ROUTE;
        }

        return defaultRouteMode;
    }
    
    /**
     * A present modifier's priority wins, even when it is 0.
     */
    public final int getPriority() {
        int priorityResult = 0;
        if (this.styleModifier != null) {
            priorityResult = this.styleModifier.getPriority();
        } else {
            priorityResult = this.priority;
        }
        return priorityResult;
    }

    /**
     * Returns true only when the item reached the drawing step and enabled is true. It returns
     * false when fully faded, outside zoomRange, off the draw area, or hidden without having been
     * visible.
     */
    public final boolean draw(final GraphicContext gc, MapContext2 context) {
        boolean result = false;
        float alpha = 0;

        if (this.fadeAlpha <= 0) {
            this.fadeAlpha = 0;
            result = false;
        } else {
            GlTileCamera camera = context.tileCamera;
            float zoom = camera.getTileZoomLevel();

            // A null zoomRange allows every zoom level.
            if (this.zoomRange == null ? true : this.zoomRange.contains(zoom)) {
                if (!this.dirty) {
                    this.updateBounds(camera, this.styleModifier);
                }
                // Cleared once the bounds are used, so the next frame recomputes them unless
                // updateBounds runs first, even when this item is skipped below.
                this.dirty = false;

                RectF drawArea = camera.getDrawArea();

                // Items outside the draw area return false without drawing.
                if (RectF.intersects(drawArea, this.bounds)) {
                    // a hidden item that was visible fades out step by step
                    if (!this.isVisibleNow()) {
                        if (!wasVisible){
                            return false;
                        } else {
                            // Drops 0.2 per frame, so from 1.0 it fades in about five frames while
                            // still drawing at reduced alpha. The listener is asked for the
                            // next frame.
                            this.fadeAlpha -= 0.2f;
                            if (this.listener != null) {
                                this.listener.onLabelUpdated();
                            }
                        }
                    }
                    LabelCandidate labelCandidate = getActiveState();
                    // Read after any decrement, so a fading frame already draws at the lower
                    // alpha.
                    alpha = this.fadeAlpha;

                    NTElnoRixLetteringStyleInfoModifier modifier = this.styleModifier;
                    
                    final Texture anchor = labelCandidate.anchor;
                    final ArrayList candidates = labelCandidate.candidates;
                    // order holds a packed color whose red, green and blue tint the anchor;
                    // 0xFFFF8000 gives 1.0, about 0.5 and 0. Its alpha channel is not used.
                    final int color = labelCandidate.order;
                    final float scale = labelCandidate.score;
                    final BillboardLayer debug = labelCandidate.annotation;


                    // The billboard's scale is reapplied on each drawn frame, whether or not
                    // updateBounds ran.
                    if (null != debug) {
                        if (modifier != null) {
                            debug.setScale(scale * modifier.getScale(), scale * modifier.getScale());
                        } else {
                            debug.setScale(scale, scale);
                        }
                    }

                    // negative priorities are drawn below the anchor and the billboard
                    if (null != candidates) {
                        for (LetteringBase candidate : (ArrayList<LetteringBase>) candidates) {
                            if (candidate.priority < 0) {

                                candidate.alpha = alpha;
                                candidate.draw(gc, context, modifier);
                            }
                        }
                    }

                    if (null != anchor) {
                        final float r = Color.red(color) / 255.0f ;
                        final float g = Color.green(color) / 255.0f ;
                        final float b = Color.blue(color) / 255.0f ;


                        anchor.mulRed = r;
                        anchor.mulGreen = g;
                        anchor.mulBlue = b;
                        anchor.alpha = alpha;
                        // Drawn at the candidate's offset, which updateBounds set to the projected
                        // location.
                        anchor.drawAt(gc, camera, labelCandidate.offset.x, labelCandidate.offset.y, true);
                    }


                    if (null != debug) {
                        debug.alpha = alpha;
                        debug.draw(gc, camera);
                    }
                    
                    // Priority 0 counts as on top and is drawn in this second pass.
                    if (null != candidates) {
                        for (LetteringBase candidate : (ArrayList<LetteringBase>) candidates) {
                            if (candidate.priority >= 0) {
                                candidate.alpha = alpha;
                                candidate.draw(gc, context, modifier);
                            }
                        }
                    }
                    // This follows enabled alone, so an item hidden only by its modifier still
                    // returns true while it fades.
                    result = this.enabled;
                }

            }

            return result;
        }

        return result;
    }
    
    /**
     * Uses the active candidate's box from the last updateBounds, so it belongs after that call.
     * Parts whose getBounds is null still get a pivot but keep their visible flag.
     */
    public final void resolveCollisions(final NTNvPolygonReductor screen) {
        final LabelCandidate labelCandidate = getActiveState();

        final ArrayList items = labelCandidate.candidates;

        if (null != items) {

            for (final LetteringBase item : (ArrayList<LetteringBase>) items) {

                final NTVector2 pivot;
                final RectF contents = labelCandidate.bounds;

                // anchor positions run row by row from top-left to bottom-right
                switch (item.anchor.ordinal()) {
                    case 0:
                        pivot = new NTVector2(contents.left, contents.top);
                        break;
                    case 1:
                        pivot = new NTVector2(contents.centerX(), contents.top);
                        break;
                    case 2:
                        pivot = new NTVector2(contents.right, contents.top);
                        break;
                    case 3:
                        pivot = new NTVector2(contents.left, contents.centerY());
                        break;
                    case 4:
                        pivot = new NTVector2(contents.centerX(), contents.centerY());
                        break;
                    case 5:
                        pivot = new NTVector2(contents.right, contents.centerY());
                        break;
                    case 6:
                        pivot = new NTVector2(contents.left, contents.bottom);
                        break;
                    case 7:
                        pivot = new NTVector2(contents.centerX(), contents.bottom);
                        break;
                    case 8:
                        pivot = new NTVector2(contents.right, contents.bottom);
                        break;
                    // Any further anchor value pins the part to (0,0).
                    default:
                        pivot = new NTVector2(0, 0);
                }

                // Each part gets a fresh vector, so parts never share one pivot object.
                item.setOffset(pivot);

                final RectF bounds = item.getBounds();
                if (null == bounds) {
                    continue;
                }

                if (screen.isSpace(bounds)) {
                    item.visible = true;
                } else {
                    item.visible = false;
                }
            }
        }
    }

    @Override
    public final void onChangeStatus() {

    }

    @Override
    public final void onClick(NTVector2 position) {
        // With no helper, the click is ignored.
        final SpotClickListener helper = this.helper;

        if (null != helper) {
            helper.onElnoRixLetteringClick(this.spotData);
        }
    }

    public final void onMarkerCreated(BillboardLayer marker) {

    }

    @Override
    public final void onTouchUp(BillboardLayer marker, NTVector2 position) {

    }

    public final void onMarkerPressed(BillboardLayer marker, NTVector2 position) {

    }

    public final void onMarkerRemoved() {
    }
    public interface SpotLabelListener{
        /** A label's drawing changed (it is fading out): the next frame must be drawn. */
        void onLabelUpdated();
    }
}
