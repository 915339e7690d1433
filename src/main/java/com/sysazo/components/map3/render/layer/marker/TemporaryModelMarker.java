/*
 * Shows a 3D model that is extracted from the app's assets into a shared cache before use. All
 * instances share the ModelCacheManager singleton: each constructor counts a reference, and the
 * first one sets up an empty cache directory and a single-thread executor. prepare queues an
 * UnzipTask while the model's state is NONE and reports false until the state is EXTRACTED, when
 * it defers to the base class. loadFbxes then reads the extracted file.
 */
package com.sysazo.components.map3.render.layer.marker;

import android.content.Context;
import android.content.res.AssetManager;

import cache.ModelCacheManager;
import app.bike.map.UnzipTask;
import com.sysazo.components.map3.render.ndk.gl.objes.NTNvFbxes;
import map.traffic.MapFileUtils;
import util.ModelMarkerBase;

import java.io.File;
import java.util.concurrent.Executors;

public final class TemporaryModelMarker extends ModelMarkerBase {

    public final ModelCacheManager cacheManager = ModelCacheManager.getInstance();
    public final String modelDirectory = "3DModel/";

    public TemporaryModelMarker(Context context, String name) {
        super(context, name);
        synchronized (cacheManager) {
            // Setup is done under the manager's lock, which prepare also takes, so concurrent
            // markers initialise the cache only once.
            cacheManager.referenceCount = cacheManager.referenceCount + 1;
            if (!cacheManager.initialized) {
                cacheManager.initialized = true;
                // Start with an empty directory for the extracted models
                File directory = new File(context.getCacheDir(), "TemporaryModels");
                // Anything already in the directory is deleted, so extraction starts from an empty
                // folder.
                if (directory.exists()) {
                    MapFileUtils.deleteRecursively(directory);
                    directory.delete();
                }
                cacheManager.cacheDirectory = new File(context.getCacheDir(), "TemporaryModels");
                cacheManager.executor = Executors.newSingleThreadExecutor();
                cacheManager.pendingKeys.clear();
            }
        }
    }

    @Override
    public final boolean prepare() {
        switch (cacheManager.getState(modelDirectory, name)) {
            case EXTRACTED:
                return super.prepare();
            case NONE:
                ModelCacheManager manager = cacheManager;
                AssetManager assets = context.getAssets();
                synchronized (manager) {
                    // A shut-down executor would reject the task, so nothing is queued in that
                    // case or before setup.
                    if (!manager.initialized || manager.executor.isShutdown()) {
                        return false;
                    }
                    // Limits how many extractions are queued at once
                    if (manager.runningCount <= 1) {
                        // The state is checked again under the lock, so two markers for the same
                        // model do not both queue an extraction.
                        if (manager.getState(modelDirectory, name) != ModelCacheManager.State.NONE) {
                            return false;
                        }
                        manager.runningCount++;
                        manager.pendingKeys.add(modelDirectory + File.separator + name);
                        manager.executor.execute(new UnzipTask(manager, assets, modelDirectory, name));
                    }
                }
                // false is returned in every NONE case, queued or not, so callers keep calling
                // prepare until the state is EXTRACTED; with runningCount at 2, nothing is queued
                // now and a later call tries again.
                return false;
            // Every other state also reports the model as not ready.
            default:
                return false;
        }
    }

    @Override
    public final NTNvFbxes loadFbxes() {
        // The expected path is cacheDirectory, then modelDirectory, then a folder named after the
        // model that holds name.fbxes; null is returned until that file exists.
        String fileName = cacheManager.cacheDirectory.getPath() +
                File.separator + modelDirectory +
                File.separator + name + File.separator + name + ".fbxes";
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        return new NTNvFbxes(fileName);
    }
}
