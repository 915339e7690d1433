/*
 * Routes one of two callbacks according to what target holds. A dialog button click passes the
 * target, cast to a Kotlin Function0, to RouteSearchTopFragment.onClearSavedRouteConfirmed. An LRU
 * cache eviction passes it, cast to NTGeoBufMeshFigureLoadHelper, to destroyItemEntry together
 * with the evicted entry.
 */
package com.sysazo.components.map3.render.manager.geobufmeshfigure;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;

import com.afollestad.materialdialogs.DialogAction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import maps.util.CapacityLruCache;

/**
 * 保持する対象の型に応じて処理を振り分けるリスナー.
 */
public final class GeoBufMeshFigureListener implements CapacityLruCache.EvictionListener, MaterialDialog.SingleButtonCallback {
    /**
     * The target's type must match the callback the instance is registered for, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public GeoBufMeshFigureListener(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        RouteSearchTopFragment.onClearSavedRouteConfirmed((Function0) target, materialDialog, dialogAction);
    }

    @Override
    public void onLeavedEntry(Map.Entry entry) {
        NTGeoBufMeshFigureLoadHelper.destroyItemEntry((NTGeoBufMeshFigureLoadHelper) target, entry);
    }
}
