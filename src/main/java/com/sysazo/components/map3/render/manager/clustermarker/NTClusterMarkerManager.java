/*
 * Keeps the markers for each registered NTClusterMarkerCondition on the route marker layer in step
 * with clustering results. Condition changes only flag work. When updateCamera is called, it runs
 * under this object's lock: it applies pending removals, queues clustering tasks (for every
 * condition when updateZoomLevel reports true, otherwise only for flagged ones), starts at most
 * one task on a single background thread, and then compares the markers that should be shown with
 * those already shown. The background task stores its result in mClusterDataMap under the same
 * lock if its condition is still registered, clears the busy flag and calls invalidate. init must
 * run before updateCamera, because updateLayer uses mMarkerLayer.
 */
package com.sysazo.components.map3.render.manager.clustermarker;

import android.content.Intent;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.layer.marker.AbstractMarker;
import com.sysazo.components.map3.render.layer.marker.Marker;
import com.sysazo.components.map3.render.layer.marker.MarkerLayer;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.clustermarker.tool.NTMarkerClusteringHelper;
import com.sysazo.components.map3.render.manager.clustermarker.tool.NTMarkerClusteringResult;
import com.sysazo.components.map3.render.manager.clustermarker.tool.NTMarkerClusteringTask;
import com.sysazo.components.map3.render.ndk.NTNvCamera;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import blink.HandlerType;

import map.render.gl.GraphicContext;

public class NTClusterMarkerManager extends NTAbstractGLManager {

    private final NTMarkerClusteringHelper mClusteringHelper;
    private MarkerLayer mMarkerLayer;
    /**
     * mShowMarkerSet holds the markers currently on the layer. The add and remove sets are scratch
     * space for updateLayer and are empty between calls.
     */
    private final Set<Marker> mRemoveMarkerSet;
    private final Set<Marker> mAddMarkerSet;
    private final Set<Marker> mShowMarkerSet;
    private final ExecutorService mExecutor;
    /**
     * Volatile because the worker thread writes it and the updateCamera thread reads it. It is
     * true while one task runs, so tasks never overlap.
     */
    private volatile boolean mIsBusy;
    private final Set<NTClusterMarkerCondition> mConditionSet;
    /**
     * Conditions whose settings changed and that need reclustering on the next updateCamera.
     */
    private final Set<NTClusterMarkerCondition> mUpdateRequiredConditionSet;
    /**
     * Removals are deferred to updateCamera, so map and set changes happen under its lock in one
     * place.
     */
    private final Set<NTClusterMarkerCondition> mRemoveConditionSet;
    /**
     * Latest result per condition. It is written by the worker thread and read in updateLayer,
     * always under this object's lock.
     */
    private final Map<NTClusterMarkerCondition, NTClusterMarkerData> mClusterDataMap;

    public NTClusterMarkerManager(NTMapGLContext mapGLContext) {
        super(mapGLContext);
        mClusteringHelper = new NTMarkerClusteringHelper(mMapGLContext);
        mRemoveMarkerSet = new HashSet<>();
        mAddMarkerSet = new HashSet<>();
        mShowMarkerSet = new HashSet<>();
        mExecutor = Executors.newSingleThreadExecutor();
        mIsBusy = false;
        mConditionSet = new HashSet<>();
        mUpdateRequiredConditionSet = new HashSet<>();
        mRemoveConditionSet = new HashSet<>();
        mClusterDataMap = new LinkedHashMap<>();
    }

    /**
     * With no data, updateLayer's target set is empty, so every shown marker is removed from the
     * layer.
     */
    private void clearAllMarker() {
        mClusterDataMap.clear();
        updateLayer();
    }

    private void tryUpdateCondition() {
        if (mIsBusy) {
            return;
        }
        // Only one task is taken per call. The rest stay in the helper for later calls once
        // mIsBusy is cleared.
        final NTMarkerClusteringTask task = mClusteringHelper.pollTask();
        // After onDestroy shuts the executor down, execute would throw RejectedExecutionException,
        // so no task is started.
        if (task == null || mExecutor.isShutdown()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NTMarkerClusteringResult result = mClusteringHelper.createClusterMarkerDataFromTask(task);
                synchronized (NTClusterMarkerManager.this) {
                    // A result whose condition was removed while the task ran is discarded.
                    if (result != null && mConditionSet.contains(result.getCondition())) {
                        mClusterDataMap.put(result.getCondition(), result.getClusterData());
                    }
                }
                // The flag is cleared only after the result is stored, so the next call cannot
                // start a task before this result is visible.
                mIsBusy = false;
                NTClusterMarkerManager.this.invalidate();
            }
        });
    }

    /**
     * Compares the target markers (leaders plus remainders of every result) with those shown. For
     * example, shown {A,B,C} and target {B,C,D} remove A, add D, and leave shown as {B,C,D}.
     */
    private void updateLayer() {
        mRemoveMarkerSet.clear();
        mRemoveMarkerSet.addAll(mShowMarkerSet);
        mAddMarkerSet.clear();
        for (NTClusterMarkerData cluster : mClusterDataMap.values()) {
            mAddMarkerSet.addAll(cluster.getLeaderMarkerSet());
            mAddMarkerSet.addAll(cluster.getRemainElementMarkerSet());
        }
        // The remove set now holds shown markers that are not in the target, and the add set holds
        // target markers that are not yet shown.
        mRemoveMarkerSet.removeAll(mAddMarkerSet);
        mAddMarkerSet.removeAll(mShowMarkerSet);
        for (AbstractMarker marker : mRemoveMarkerSet) {
            mMarkerLayer.removeMarker(marker);
        }
        for (AbstractMarker marker : mAddMarkerSet) {
            mMarkerLayer.addMarker(marker);
        }
        mShowMarkerSet.removeAll(mRemoveMarkerSet);
        mShowMarkerSet.addAll(mAddMarkerSet);
        mAddMarkerSet.clear();
        mRemoveMarkerSet.clear();
    }

    public synchronized void addClusterMarkerCondition(final NTClusterMarkerCondition condition) {
        // Re-adding a condition that is waiting for removal cancels that removal.
        mRemoveConditionSet.remove(condition);
        mConditionSet.add(condition);
        condition.setOnClusterMarkerConditionChangeListener(new NTClusterMarkerCondition.NTOnClusterMarkerConditionChangeListener() {
            @Override
            public void onChangeStatus() {
                // Condition setters run outside the manager's lock, so the flag is added only
                // after taking it.
                synchronized (NTClusterMarkerManager.this) {
                    mUpdateRequiredConditionSet.add(condition);
                }
                invalidate();
            }
        });
        // Flags the new condition so that its first clustering task is queued on the next
        // updateCamera.
        mUpdateRequiredConditionSet.add(condition);
        invalidate();
    }

    @Override
    public void init() {
        mMarkerLayer = getGLLayerHelper().route.markerLayer;
    }

    @Override
    public void notifyHandlerEvent(HandlerType handlerType, Intent event) {
        super.notifyHandlerEvent(handlerType, event);
    }

    @Override
    public synchronized void onDestroy() {
        // Shutdown lets a running task finish but refuses new ones, which tryUpdateCondition
        // checks before starting work.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUnload() {
        super.onUnload();
    }

    public synchronized void removeClusterMarkerCondition(NTClusterMarkerCondition condition) {
        mRemoveConditionSet.add(condition);
        // Clearing the listener at once stops later changes from flagging the condition. Its data
        // and tasks are dropped on the next updateCamera.
        condition.setOnClusterMarkerConditionChangeListener(null);
        invalidate();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment env) {
        super.updateCamera(gc, env);

        // Removals are applied first, so no task is queued below for a removed condition.
        if (!mRemoveConditionSet.isEmpty()) {
            for (NTClusterMarkerCondition condition : mRemoveConditionSet) {
                mClusterDataMap.remove(condition);
                mConditionSet.remove(condition);
                mUpdateRequiredConditionSet.remove(condition);
                mClusteringHelper.removeClusteringTaskByCondition(condition);
            }
            mRemoveConditionSet.clear();
        }

        // With no conditions, all markers are cleared and clustering is skipped.
        if (mConditionSet.isEmpty()) {
            clearAllMarker();
            return;
        }

        NTNvCamera camera = ((MapContext2) env).camera;
        // The zoom level is truncated by the cast, so 14.7 becomes 14.
        if (mClusteringHelper.updateZoomLevel((int) camera.getTileZoomLevel())) {
            for (NTClusterMarkerCondition condition : mConditionSet) {
                // Each task receives the condition's previous result, which is null before the
                // first one. The condition's flag is cleared because it is already covered.
                mClusteringHelper.addClusteringTask(new NTMarkerClusteringTask(condition, mClusterDataMap.get(condition)));
                mUpdateRequiredConditionSet.remove(condition);
            }
        } else {
            for (NTClusterMarkerCondition condition : mUpdateRequiredConditionSet) {
                mClusteringHelper.addClusteringTask(new NTMarkerClusteringTask(condition, mClusterDataMap.get(condition)));
            }
            mUpdateRequiredConditionSet.clear();
        }

        // updateLayer shows whatever results earlier tasks have stored. The task started here
        // appears on a later call.
        tryUpdateCondition();
        updateLayer();
    }

}
