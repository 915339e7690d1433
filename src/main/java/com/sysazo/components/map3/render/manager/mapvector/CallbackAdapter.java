/*
 * Routes two unrelated callbacks to static handlers through one object. An LRU eviction passes the
 * evicted entry to NTMapVectorLoadHelper.addRemovedItem, and a dialog button click goes to
 * RouteSearchTopFragment.onDeleteRouteConfirmed. The target must match the callback used, or the
 * cast throws ClassCastException.
 */
package com.sysazo.components.map3.render.manager.mapvector;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;

import dialog.DialogAction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import maps.util.CapacityLruCache;

public final class CallbackAdapter implements CapacityLruCache.EvictionListener,
   MaterialDialog.SingleButtonCallback {

    public final Object target;

    public CallbackAdapter(final Object target) {
        this.target = target;
    }

    @Override
    public void onLeavedEntry(final Map.Entry entry) {
        NTMapVectorLoadHelper.addRemovedItem((NTMapVectorLoadHelper) target, entry);
    }

    @Override
    public void onClick(final MaterialDialog dialog, final DialogAction which) {
        RouteSearchTopFragment.onDeleteRouteConfirmed((Function0) target, dialog, which);
    }
}
