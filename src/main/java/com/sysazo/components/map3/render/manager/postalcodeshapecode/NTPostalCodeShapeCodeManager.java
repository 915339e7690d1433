/*
 * Finds the postal codes that cover the map meshes in view and hands them to the area-polygon
 * manager. On each camera update at zoom 12 or above, it works out the visible mesh names and
 * makes sure the meta result is current. It takes code lists from an LRU cache keyed by mesh name
 * and asks the loader for meshes it has not cached. The loader answers from its own cache or
 * queues a request, so results come in over later updates. Start and stop toggle requesting, and
 * each toggle clears the cache and invalidates.
 */
package com.sysazo.components.map3.render.manager.postalcodeshapecode;

import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.postalcodeshapecode.request.NTPostalCodeShapeCodeMetaRequestResult;
import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import map.render.gl.GraphicContext;

import maps.util.CapacityLruCache;

public class NTPostalCodeShapeCodeManager extends NTAbstractGLManager {
    /**
     * Only the starting capacity; each update resizes the cache to the number of visible meshes.
     */
    private static final int DEFAULT_CACHE_SIZE = 1;
    private static final float SHOW_MIN_ZOOM_LEVEL = 12.0f;
    private static final int REQUEST_SCALE = 2;

    /**
     * Set by start and stop. While false, updates at usable zoom levels only clear the cache.
     */
    private boolean mRequestEnable = false;

    /**
     * Maps a mesh name to the ordered, duplicate-free set of postal codes in that mesh.
     */
    private final CapacityLruCache<String, LinkedHashSet<String>> mCodeCache;

    private final INTPostalCodeShapeCodeLoader mPostalCodeShapeCodeLoader;

    private final GlTileCamera mCalculationCamera;

    /**
     * Null until the loader's meta cache first returns a result. Its serial decides whether cached
     * code lists are still usable.
     */
    private NTPostalCodeShapeCodeMetaRequestResult mMetaResult;

    public NTPostalCodeShapeCodeManager(NTMapGLContext context, INTPostalCodeShapeCodeLoader loader) {
        super(context);
        this.mPostalCodeShapeCodeLoader = loader;
        this.mCodeCache = new CapacityLruCache<>(DEFAULT_CACHE_SIZE);
        this.mCalculationCamera = new GlTileCamera();
    }

    @Override
    public void init() {
        // Do nothing.
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Cached code lists are dropped on stop, so they are rebuilt from the loader after
        // restart.
        clearCache();
        super.onStop();
    }

    @Override
    public synchronized void updateCamera(GraphicContext gc, RenderEnvironment environment) {
        updatePostalCodeShapeCode(environment);
    }

    public void startPostalCodeShapeCode() {
        if(!mRequestEnable) {
            mRequestEnable = true;
            refreshCondition();
        }
    }

    public void stopPostalCodeShapeCode() {
        if(mRequestEnable) {
            mRequestEnable = false;
            refreshCondition();
        }
    }

    /**
     * Clearing makes the next pass ask the loader again for every visible mesh under the new
     * setting.
     */
    private synchronized void refreshCondition() {
        clearCache();
        invalidate();
    }

    private void updatePostalCodeShapeCode(RenderEnvironment environment) {
        final MapContext2 context = (MapContext2) environment;
        final float zoom = context.camera.getTileZoomLevel();
        // Below zoom 12 the method returns before the enable check, so the cache is not cleared at
        // low zoom.
        if(zoom < SHOW_MIN_ZOOM_LEVEL) {
            return;
        }
        if(!mRequestEnable) {
            clearCache();
            return;
        }
        // A separate camera is used so that changing its scale for the mesh calculation leaves the
        // live map camera untouched.
        mCalculationCamera.set(context.camera);
        mCalculationCamera.setScaleInfoByTileZoomLevel(zoom, REQUEST_SCALE);
        final String[] meshNames = mCalculationCamera.calcDrawRectMeshArray();
        if(meshNames == null || meshNames.length == 0) {
            return;
        }

        // Runs before the cache lookup, so a meta change clears the cache before it is read in
        // this pass.
        fetchMetaRequestIfNeeded();
        // For example, 9 visible meshes give the cache a capacity of 9, so the lists for every
        // mesh in view can be held together.
        mCodeCache.adjustCapacity(meshNames.length);

        final ArrayList<String> requestMeshCodeList = new ArrayList<>();
        final LinkedHashSet<String> requestCodeList = new LinkedHashSet<>();
        // A LinkedHashSet merges the codes, so a code shared by two meshes is passed on once.
        for(final String meshCode : meshNames) {
            final LinkedHashSet<String> codeList = mCodeCache.get(meshCode);
            if(codeList != null) {
                requestCodeList.addAll(codeList);
            } else {
                requestMeshCodeList.add(meshCode);
            }
        }

        // Lists that this call finds in the loader cache go into mCodeCache, but their codes are
        // not in requestCodeList yet. They reach the polygon manager on the next update.
        fetchMainRequestIfNeeded(requestMeshCodeList);

        // The polygon manager is looked up by its registered name and gets only the codes from
        // meshes already cached.
        final NTPostalCodeShapeAreaPolygonManager manager = (NTPostalCodeShapeAreaPolygonManager) mMapGLContext.getManagers().get("NTPostalCodeShapeAreaPolygonManager");
        manager.addPostalCodeShapeAreaPolygonSet(requestCodeList);
    }

    private void clearCache() {
        mCodeCache.clear();
    }

    private void fetchMainRequestIfNeeded(List<String> meshCodeList) {
        for(String meshCode : meshCodeList) {
            final NTPostalCodeShapeCodeMainRequestParam requestParam = new NTPostalCodeShapeCodeMainRequestParam(meshCode);
            // On a hit, the list is copied into a new set and cached under the mesh name carried
            // by the result. On a miss, the request is queued with the loader.
            final NTPostalCodeShapeCodeMainRequestResult requestResult = mPostalCodeShapeCodeLoader.getMainCacheData(requestParam);
            if(requestResult != null) {
                final LinkedHashSet<String> codeList = new LinkedHashSet<>(requestResult.getMainInfo().getCodeList());
                mCodeCache.put(requestResult.getRequestParam().getMeshName(), codeList);
            } else {
                mPostalCodeShapeCodeLoader.addMainRequestQueue(requestParam);
            }
        }
    }

    private void fetchMetaRequestIfNeeded() {
        // Meta is fetched when none is held yet, or when the loader reports that the held serial
        // is not the latest.
        if(mMetaResult == null || !mPostalCodeShapeCodeLoader.isLatestMeta(mMetaResult.getMetaInfo().getSerial())) {
            final NTPostalCodeShapeCodeMetaRequestParam requestParam;
            if(mMetaResult == null) {
                requestParam = new NTPostalCodeShapeCodeMetaRequestParam("");
            } else {
                requestParam = new NTPostalCodeShapeCodeMetaRequestParam(mMetaResult.getMetaInfo().getSerial());
            }
            final NTPostalCodeShapeCodeMetaRequestResult cacheMetaData = mPostalCodeShapeCodeLoader.getMetaCacheData(requestParam);
            // On a loader cache miss, the request is queued and the method returns. A later update
            // tries again and keeps the old meta meanwhile.
            if(cacheMetaData == null) {
                mPostalCodeShapeCodeLoader.addMetaRequestQueue(requestParam);
                return;
            }
            // A new result is adopted only when its serial differs. The cache is then cleared so
            // every mesh's code list is loaded again under the new meta.
            if(mMetaResult == null || !mMetaResult.getMetaInfo().getSerial().equals(cacheMetaData.getMetaInfo().getSerial())) {
                mMetaResult = cacheMetaData;
                clearCache();
                invalidate();
            }
        }
    }

}
