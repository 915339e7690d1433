/*
 * Holds one clustering result for a zoom level and distance. It keeps a copy of the condition's
 * elements plus an insertion-ordered map from each leader Marker to the set of elements that
 * marker stands for. addCluster registers a cluster and makes this object the leader marker's
 * click listener. Existing clusters can then gain or lose elements, or be removed. Elements that
 * are in no cluster set are the remainders, shown by their own markers. NTClusterMarkerManager
 * displays the leader markers plus the remainder markers. A click on a leader reports that
 * cluster's elements and their bounding region to the condition's click listener.
 */
package com.sysazo.components.map3.render.manager.clustermarker;

import region.MapRegion;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import maps.util.GeoUtils;

public class NTClusterMarkerData implements Marker.OnMarkerClickListener {

    private final int mClusterDistance;
    private final int mZoomLevel;
    /**
     * LinkedHashMap keeps clusters in the order they were added, which fixes the scan order of
     * getOwnCluster.
     */
    private final Map<Marker, Set<NTClusterElement>> mClusterMap;
    private final List<NTClusterElement> mAllElements;
    private final NTClusterMarkerCondition.NTOnClusterMarkerClickListener mClickListener;

    public NTClusterMarkerData(int zoomLevel, int clusterDistance, Collection<NTClusterElement> elements, NTClusterMarkerCondition.NTOnClusterMarkerClickListener clickListener) {
        mZoomLevel = zoomLevel;
        mClusterDistance = clusterDistance;
        mClusterMap = new LinkedHashMap<>();
        // Copied, so later additions or removals on the condition do not change this result.
        mAllElements = new ArrayList<>(elements);
        mClickListener = clickListener;
    }

    public void addCluster(Marker marker, Set<NTClusterElement> cluster) {
        // The set is stored by reference, so the element add and remove methods below change the
        // caller's set. Putting a marker that is already present replaces its set.
        mClusterMap.put(marker, cluster);
        marker.setOnMarkerClickListener(this);
    }

    public void addElementToExistCluster(Marker leaderMarker, NTClusterElement element){
        // A leader that is not registered is ignored rather than creating a new cluster.
        if(mClusterMap.get(leaderMarker) == null){
            return;
        }
        mClusterMap.get(leaderMarker).add(element);
    }

    public int getClusterDistance() {
        return mClusterDistance;
    }

    public Set<NTClusterElement> getClusteredElementSet(Marker leaderMarker) {
        return mClusterMap.get(leaderMarker);
    }

    public Set<Marker> getLeaderMarkerSet() {
        return mClusterMap.keySet();
    }

    /**
     * Scans the clusters in insertion order and returns the first one whose set contains the
     * element, or null if none does.
     */
    public Map.Entry<Marker, Set<NTClusterElement>> getOwnCluster(NTClusterElement element) {
        for (Map.Entry<Marker, Set<NTClusterElement>> entry : mClusterMap.entrySet()) {
            if (entry.getValue().contains(element)) {
                return entry;
            }
        }
        return null;
    }

    public Set<Marker> getRemainElementMarkerSet(){
        HashSet<Marker> markers = new HashSet<>();
        Set<NTClusterElement> elements = getRemainElementSet();
        for (NTClusterElement element : elements) {
            markers.add(element.getMarker());
        }
        return markers;
    }

    /**
     * Recomputed on each call. For example, all elements {a,b,c,d} with clusters {a,b} and {c}
     * give {d}.
     */
    public Set<NTClusterElement> getRemainElementSet(){
        Set<NTClusterElement> elements = new HashSet<>(mAllElements);
        for (Set<NTClusterElement> es : mClusterMap.values()) {
            elements.removeAll(es);
        }
        return elements;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    public boolean isClustered(NTClusterElement element){
        for (Set<NTClusterElement> es : mClusterMap.values()) {
            if(es.contains(element)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMarkerClick(Marker marker) {
        if(mClickListener == null){
            return;
        }
        // The clicked marker is looked up as a leader. An unknown marker or an empty cluster still
        // notifies the listener, with both arguments null.
        Set<NTClusterElement> elements = mClusterMap.get(marker);
        if(elements == null || elements.isEmpty()) {
            mClickListener.onClusterMarkerClick(null, null);
            return;
        }

        List<NTGeoLocation> locations = new ArrayList<>();
        for (NTClusterElement e : elements) {
            locations.add(e.getLocation());
        }
        // Bounds are computed from the location of every member, and the listener receives a new
        // list rather than the stored set.
        MapRegion boundingBox = GeoUtils.computeBounds(locations);
        mClickListener.onClusterMarkerClick(new ArrayList<>(elements), boundingBox);
    }

    @Override
    public void onMarkerDrag(Marker marker, float x, float y) {
        // not implemented
    }

    @Override
    public void onMarkerDragCancel(Marker marker) {
        // not implemented
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // not implemented
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // not implemented
    }

    public void removeCluster(Marker marker) {
        // The click listener is detached before the cluster is dropped, so the marker no longer
        // reports clicks to this object.
        marker.setOnMarkerClickListener(null);
        mClusterMap.remove(marker);
    }

    public void removeElementFromExistCluster(Marker leaderMarker, NTClusterElement element){
        if(mClusterMap.get(leaderMarker) == null){
            return;
        }
        mClusterMap.get(leaderMarker).remove(element);
    }

}
