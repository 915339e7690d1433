/*
 * Draws one grouping marker that stands for several spot labels at a single map location, and
 * reports clicks on it. The caller fills items with SpotLetteringItem objects and sets dirty; the
 * next draw copies each item's spotData into clusterMembers and swaps the billboard's texture and
 * scale for the image chosen by the group size. Every draw then projects location to the screen
 * and draws the billboard there. A click turns clusterMembers into a geographic bounding region
 * and hands both to the helper. Two groups are equal when their location and item lists are equal.
 */
package app.elnorix;

import android.graphics.Bitmap;
import android.graphics.PointF;

import billboard.BillboardLayer;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.mapicon.SpriteTexture;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerCountScaleSetting;
import com.sysazo.components.map3.render.manager.common.type.marker.NTGroupingMarkerImageData;
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringGroupingOption;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData;
import com.sysazo.components.map3.render.manager.elnorix.helper.NTElnoRixLetteringHelper;

import java.util.ArrayList;
import java.util.List;

import region.MapRegion;
import maps.util.GeoUtils;

import map.render.gl.GraphicContext;

public final class GroupLettering implements BillboardLayer.GLMarkerViewListener {

    public interface GroupClickListener {

        void onElnoRixLetteringGroupClick(List<NTElnoRixData> clusterMembers, MapRegion bounds);
    }

    /**
     * Receives group clicks; while it is null, onClick does nothing.
     */
    public NTElnoRixLetteringHelper helper;

    public BillboardLayer lettering;

    public NTElnoRixLetteringGroupingOption groupingOption;

    public NTGeoLocation location;

    /**
     * Holds SpotLetteringItem objects, as draw casts them; its size picks the marker image and the
     * scale.
     */
    public ArrayList items;

    /**
     * Filled only by draw from the items' spotData, so it reflects the items as of the last dirty
     * draw.
     */
    public ArrayList clusterMembers;

    /**
     * Kept between frames; it changes only when a scale setting exists at rebuild time.
     */
    public float markerScale;

    /**
     * Set to request a rebuild. Draw clears it before rebuilding, so a missing image is not
     * retried until it is set again.
     */
    public boolean dirty;

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;

        if (obj instanceof GroupLettering) {
            GroupLettering that = (GroupLettering) obj;

            // Both groups need non-null location and items; the same location with different
            // members is unequal.
            if (this.location.equals(that.location)) {
                result = this.items.equals(that.items);
            }
        }

        return result;
    }

    public final void draw(final GraphicContext gc, MapContext2 context) {
        GlTileCamera camera = context.tileCamera;

        NTElnoRixLetteringGroupingOption groupingOption = this.groupingOption;

        final ArrayList markers = this.clusterMembers;
        final ArrayList items = this.items;
        final BillboardLayer lettering = this.lettering;

        if (this.dirty) {
            this.dirty = false;

            // rebuild the member list and the marker image for the current group size
            markers.clear();
            for (SpotLetteringItem item : (ArrayList<SpotLetteringItem>) items) {
                markers.add(item.spotData);
            }
            // Example: five items ask for the image for count 5 and, below, the scale for count 5.
            NTGroupingMarkerImageData imageData = groupingOption.getMarkerImage().getMarkerImageData(items.size());
            if (null != imageData) {
                Bitmap bitmap = imageData.getMarkerBitmap();

                // Only with a bitmap are the old textures disposed and replaced; otherwise the
                // previous texture and gravity stay.
                if (null != bitmap) {
                    lettering.disposeTextures();

                    SpriteTexture sprite = new SpriteTexture(gc, bitmap);

                    INTGroupingMarkerCountScaleSetting markerScaleSetting = groupingOption.getMarkerImage().getMarkerScaleSetting();
                    // Without a scale setting, markerScale keeps its earlier value.
                    if (markerScaleSetting != null) {
                        this.markerScale = markerScaleSetting.getScale(items.size());
                    }

                    lettering.setTexture(sprite, BillboardLayer.BillboardType.NORMAL);
                    lettering.setGravity(imageData.getGravity());
                }
            }
        }

        // Projected on every frame, so the marker follows panning and zoom even when nothing was
        // rebuilt.
        PointF center = camera.worldToClient(this.location);

        lettering.setScale(this.markerScale, this.markerScale);
        lettering.setPosition(center.x, center.y);
        lettering.draw(gc, camera);
    }

    /**
     * Does nothing; among the listener callbacks, only onClick acts.
     */
    @Override
    public final void onChangeStatus() {

    }

    public final void onMarkerCreated(BillboardLayer marker) {

    }

    @Override
    public final void onClick(NTVector2 position) {
        // The live member list is passed on, not a copy.
        ArrayList markers = this.clusterMembers;

        if (null != this.helper) {
            ArrayList<NTGeoLocation> positions = new ArrayList<NTGeoLocation>();

            for (NTElnoRixData marker : (ArrayList<NTElnoRixData>) markers) {
                positions.add(marker.getDispCoordinate());
            }

            // The region covers the display coordinate of each member.
            MapRegion bounds = GeoUtils.computeBounds(positions);

            this.helper.onElnoRixLetteringGroupClick(markers, bounds);
        }
    }

    @Override
    public final void onTouchUp(BillboardLayer theMarker, NTVector2 ntVector2) {

    }

    public final void onMarkerPressed(BillboardLayer theMarker, NTVector2 ntVector2) {

    }

    public final void onMarkerRemoved() {

    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal groups share a hash.
        return this.location.hashCode() ^ this.items.hashCode();
    }

}
