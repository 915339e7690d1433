package com.sysazo.components.map3.render.manager.trafficinfo.helper;

import com.sysazo.local.bike.usecase.DataSettingUseCase;

import ix.b_2;

import java.util.Map;

import maps.util.CapacityLruCache;

// Forwards cache eviction and subscription callbacks to the wrapped object.
public final class DelegatingCallback implements CapacityLruCache.EvictionListener, yw.e_2 {
    /**
     * Each callback casts this to the type its path expects. A mismatched target throws
     * ClassCastException when that callback fires.
     */
    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onLeavedEntry(Map.Entry entry) {
        NTTrafficFineHelper.onCacheItemRemoved((NTTrafficFineHelper) target, entry);
    }

    @Override
    public void a(b_2.a_2 emitter) {
        DataSettingUseCase.runDestroyDraveLin((DataSettingUseCase) target, emitter);
    }
}
