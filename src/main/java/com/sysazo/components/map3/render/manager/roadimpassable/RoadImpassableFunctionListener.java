/*
 * Adapts one stored target to two unrelated callbacks. A CapacityLruCache eviction forwards the
 * leaving entry to NTRoadImpassableManager.onLeavedMainEntry, and an RxJava apply forwards to
 * AddressUseCase.mapAddressResponse$lambda24.
 */
package com.sysazo.components.map3.render.manager.roadimpassable;

import com.sysazo.local.bike.usecase.AddressUseCase;
import com.sysazo.local.bike.usecase.AddressLookupMapper;

import io.reactivex.functions.Function;

import java.util.Map;

import maps.util.CapacityLruCache;

public final class RoadImpassableFunctionListener implements CapacityLruCache.EvictionListener, Function {

    /**
     * Each callback casts this to the type it needs, so a target of any other type fails with
     * ClassCastException when that callback runs.
     */
    public final Object target;

    public RoadImpassableFunctionListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onLeavedEntry(Map.Entry entry) {
        NTRoadImpassableManager.onLeavedMainEntry((com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager) this.target, entry);
    }

    @Override
    public final Object apply(Object obj) {
        return AddressUseCase.mapAddressResponse$lambda24((AddressLookupMapper) this.target, obj);
    }
}
