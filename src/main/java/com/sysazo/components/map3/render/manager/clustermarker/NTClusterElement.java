/*
 * Wraps one map item that can be clustered. The constructor creates a Marker at the given location
 * with dragging, callouts, rotation and projection switched off, and registers this element as the
 * marker's click listener. A click is forwarded to one optional NTOnClusterElementClickListener,
 * and the drag callbacks do nothing. Visibility is tracked here and pushed to the marker only when
 * it changes. The icon, bitmap and anchor setters go straight to the marker, while the priority is
 * a stored integer that starts at 0.
 */
package com.sysazo.components.map3.render.manager.clustermarker;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.Marker;

import map.traffic.AnchorPosition;

public class NTClusterElement implements Marker.OnMarkerClickListener {
    private Context mContext;
    private Marker mMarker;
    private int mClusterPriority;

    private NTOnClusterElementClickListener mListener;
    /**
     * Starts as true and records the value last pushed to the marker.
     */
    private boolean mIsVisible;

    public interface NTOnClusterElementClickListener {
        void onClickCluster(NTClusterElement data);
    }

    public NTClusterElement(Context context, NTGeoLocation location) {
        mContext = context;
        mClusterPriority = 0;
        mIsVisible = true;
        // Must come after mContext is assigned, because the marker is built from it.
        initializeMarker(location);
    }

    private void initializeMarker(NTGeoLocation location) {
        mMarker = new Marker(mContext);
        mMarker.setLocation(location);
        mMarker.setDragable(false);
        mMarker.setCalloutEnable(false);
        mMarker.setRotateble(false);
        mMarker.setProjectionEnabled(false);
        // This registration is what routes marker clicks to onMarkerClick below.
        mMarker.setOnMarkerClickListener(this);
    }

    public int getClusterPriority() {
        return mClusterPriority;
    }

    public NTGeoLocation getLocation() {
        return mMarker.getLocation();
    }

    public Marker getMarker() {
        return mMarker;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // The listener is null until NTClusterMarkerCondition.addClusterElement sets it, and it is
        // null again after removal, so clicks are then ignored.
        if (mListener == null) {
            return;
        }
        mListener.onClickCluster(this);
    }

    @Override
    public void onMarkerDrag(Marker marker, float x, float y) {
        // 未使用
    }

    @Override
    public void onMarkerDragCancel(Marker marker) {
        // 未使用
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // 未使用
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // 未使用
    }

    public void setClusterPriority(int clusterPriority) {
        mClusterPriority = clusterPriority;
    }

    public void setMarkerBitmap(Bitmap image) {
        mMarker.setIconBitmap(image);
    }

    public void setMarkerGravity(AnchorPosition gravity) {
        mMarker.setGravity(gravity);
    }

    public void setMarkerIconId(int iconId) {
        mMarker.setIconId(iconId);
    }

    public void setOnClusterElementClickListener(NTOnClusterElementClickListener l) {
        mListener = l;
    }

    public void setVisible(boolean visible) {
        // Skips the marker call when the value is unchanged. This relies on the marker starting
        // visible, which matches mIsVisible starting as true.
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        mMarker.setVisible(visible);
    }
}
