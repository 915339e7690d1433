package com.sysazo.components.map3.render.manager.clustermarker.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.Marker;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterElement;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerCondition;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerData;
import com.sysazo.components.map3.render.manager.clustermarker.type.INTClusterMarkerImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import maps.util.GeoUtils;

/**
 * Queues clustering tasks (one per condition) and clusters a condition's elements at the current
 * tile zoom level: elements whose markers lie within the condition's cluster distance (in screen
 * pixels at that zoom) of a leader element join its cluster, and a cluster of two or more is shown
 * by one leader marker. Leaders are taken by cluster priority, highest first.
 */
public class NTMarkerClusteringHelper {

    private final Context mContext;
    private final LinkedList<NTMarkerClusteringTask> mTaskList = new LinkedList<>();
    private int mZoomLevel = -1;

    public NTMarkerClusteringHelper(Context context) {
        mContext = context;
    }

    /**
     * Queues the task, replacing a waiting task of the same condition.
     */
    public synchronized void addClusteringTask(NTMarkerClusteringTask task) {
        removeClusteringTaskByCondition(task.getCondition());
        mTaskList.add(task);
    }

    /**
     * The oldest waiting task, or null when none waits.
     */
    public synchronized NTMarkerClusteringTask pollTask() {
        return mTaskList.poll();
    }

    public synchronized void removeClusteringTaskByCondition(NTClusterMarkerCondition condition) {
        Iterator<NTMarkerClusteringTask> it = mTaskList.iterator();
        while (it.hasNext()) {
            if (it.next().getCondition() == condition) {
                it.remove();
            }
        }
    }

    /**
     * Stores the tile zoom level; true when it changed.
     */
    public synchronized boolean updateZoomLevel(int zoomLevel) {
        if (mZoomLevel == zoomLevel) {
            return false;
        }
        mZoomLevel = zoomLevel;
        return true;
    }

    /**
     * Clusters the task's condition at the current zoom level. The previous result's leader
     * markers are released from their clusters first. Null when the task has no condition.
     */
    public NTMarkerClusteringResult createClusterMarkerDataFromTask(NTMarkerClusteringTask task) {
        final NTClusterMarkerCondition condition = task.getCondition();
        if (condition == null) {
            return null;
        }
        final NTClusterMarkerData previous = task.getPreviousData();
        if (previous != null) {
            for (Marker leader : new ArrayList<>(previous.getLeaderMarkerSet())) {
                previous.removeCluster(leader);
            }
        }
        final int zoomLevel;
        synchronized (this) {
            zoomLevel = mZoomLevel;
        }
        final List<NTClusterElement> elements = new ArrayList<>();
        for (NTClusterElement element : condition.getAllClusterElement()) {
            if (element != null && element.isVisible() && element.getLocation() != null) {
                elements.add(element);
            }
        }
        final int distance = condition.getClusterDistance();
        final NTClusterMarkerData data = new NTClusterMarkerData(zoomLevel, distance, elements,
                condition.getOnClusterMarkerClickListener());
        if (!condition.isClusterEnable() || zoomLevel < 0) {
            return new NTMarkerClusteringResult(condition, data);
        }

        // Higher priority first; equal priorities keep the condition's order.
        final List<NTClusterElement> ordered = new ArrayList<>(elements);
        Collections.sort(ordered, new Comparator<NTClusterElement>() {
            @Override
            public int compare(NTClusterElement a, NTClusterElement b) {
                return Integer.compare(b.getClusterPriority(), a.getClusterPriority());
            }
        });
        final double worldSize = GeoUtils.getDensityTileSize(mContext) * Math.pow(2, zoomLevel);
        final Set<NTClusterElement> clustered = new LinkedHashSet<>();
        for (NTClusterElement leader : ordered) {
            if (clustered.contains(leader)) {
                continue;
            }
            final double[] leaderPoint = toWorldPixel(leader.getLocation(), worldSize);
            final Set<NTClusterElement> cluster = new LinkedHashSet<>();
            cluster.add(leader);
            for (NTClusterElement other : ordered) {
                if (other == leader || clustered.contains(other)) {
                    continue;
                }
                final double[] point = toWorldPixel(other.getLocation(), worldSize);
                final double dx = point[0] - leaderPoint[0];
                final double dy = point[1] - leaderPoint[1];
                if (Math.sqrt(dx * dx + dy * dy) <= distance) {
                    cluster.add(other);
                }
            }
            if (cluster.size() < 2) {
                continue;
            }
            clustered.addAll(cluster);
            data.addCluster(createLeaderMarker(leader.getLocation(), cluster.size(),
                    condition.getClusterMarkerImageAsset()), cluster);
        }
        return new NTMarkerClusteringResult(condition, data);
    }

    private Marker createLeaderMarker(NTGeoLocation location, int clusterSize, INTClusterMarkerImage imageAsset) {
        final Marker marker = new Marker(mContext);
        marker.setLocation(location);
        marker.setDragable(false);
        marker.setCalloutEnable(false);
        marker.setRotateble(false);
        marker.setProjectionEnabled(false);
        if (imageAsset != null) {
            final Bitmap image = imageAsset.createClusterMarkerImage(clusterSize);
            if (image != null) {
                marker.setIconBitmap(image);
            }
        }
        return marker;
    }

    /**
     * The location's position in world pixels (Web Mercator) for a world of the given size.
     */
    private static double[] toWorldPixel(NTGeoLocation location, double worldSize) {
        final double x = (location.getLongitude() + 180.0) / 360.0 * worldSize;
        final double sinLat = Math.sin(Math.toRadians(location.getLatitude()));
        final double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        return new double[] {x, y};
    }
}
