/*
 * Holds the settings and member list for one group of cluster elements: the elements, a clustering
 * distance, an enable switch, an optional image asset and a click listener. Adding an element
 * makes this condition that element's click listener, and removing it clears the link. A click on
 * a single element therefore arrives in onClickCluster and is passed on as a one-item list with no
 * bounds. Changes to the list, the distance or the enable flag call update, which notifies the
 * single change listener that NTClusterMarkerManager installs. Setting the image asset or the
 * click listener does not notify.
 */
package com.sysazo.components.map3.render.manager.clustermarker;

import region.MapRegion;

import com.sysazo.components.map3.render.manager.clustermarker.type.INTClusterMarkerImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NTClusterMarkerCondition implements NTClusterElement.NTOnClusterElementClickListener {
    public interface NTOnClusterMarkerClickListener {
        void onClusterMarkerClick(List<NTClusterElement> cluster, MapRegion clusterBounds);
    }

    public interface NTOnClusterMarkerConditionChangeListener {
        void onChangeStatus();
    }

    /**
     * Also used in place of any negative distance passed to setClusterDistance.
     */
    private static final int DEFAULT_CLUSTER_DISTANCE = 100;
    private int mClusterDistance = DEFAULT_CLUSTER_DISTANCE;
    /**
     * Accessed only from synchronized methods. getAllClusterElement returns a copy, so callers can
     * iterate while the list changes.
     */
    private final List<NTClusterElement> mClusterElementList = new ArrayList<>();
    private boolean mIsClusterEnable = true;
    private NTOnClusterMarkerConditionChangeListener mChangeListener;
    private NTOnClusterMarkerClickListener mClickListener;
    private INTClusterMarkerImage mImageAsset = null;

    /**
     * For list changes this runs inside synchronized methods, so the change listener is called
     * while this condition's lock is held.
     */
    private void update() {
        if (mChangeListener != null) {
            mChangeListener.onChangeStatus();
        }
    }

    /**
     * ArrayList allows duplicates, so adding the same element twice lists it twice.
     */
    public synchronized void addClusterElement(NTClusterElement data) {
        mClusterElementList.add(data);
        data.setOnClusterElementClickListener(this);
        update();
    }

    public synchronized List<NTClusterElement> getAllClusterElement() {
        return new ArrayList<>(mClusterElementList);
    }

    public int getClusterDistance() {
        return mClusterDistance;
    }

    public INTClusterMarkerImage getClusterMarkerImageAsset() {
        return mImageAsset;
    }

    public NTOnClusterMarkerClickListener getOnClusterMarkerClickListener() {
        return mClickListener;
    }

    public boolean isClusterEnable() {
        return mIsClusterEnable;
    }

    @Override
    public void onClickCluster(NTClusterElement data) {
        if (mClickListener == null) {
            return;
        }
        // Bounds are null because a single element has no cluster region.
        mClickListener.onClusterMarkerClick(Arrays.asList(data), null);
    }

    public synchronized void removeAllClusterElement() {
        for (NTClusterElement data : mClusterElementList) {
            data.setOnClusterElementClickListener(null);
        }
        mClusterElementList.clear();
        update();
    }

    public synchronized void removeClusterElement(NTClusterElement data) {
        // Removes only the first occurrence. The element's listener is cleared even if the element
        // was not in the list.
        mClusterElementList.remove(data);
        data.setOnClusterElementClickListener(null);
        update();
    }

    public void setClusterDistance(int distance) {
        // For example, -5 becomes 100, while 0 is kept as given.
        if (distance < 0) {
            distance = DEFAULT_CLUSTER_DISTANCE;
        }
        mClusterDistance = distance;
        update();
    }

    public void setClusterEnable(boolean enable) {
        mIsClusterEnable = enable;
        update();
    }

    public void setClusterMarkerImageAsset(INTClusterMarkerImage asset) {
        mImageAsset = asset;
    }

    public void setOnClusterMarkerClickListener(NTOnClusterMarkerClickListener l) {
        mClickListener = l;
    }

    public void setOnClusterMarkerConditionChangeListener(NTOnClusterMarkerConditionChangeListener l) {
        mChangeListener = l;
    }
}
