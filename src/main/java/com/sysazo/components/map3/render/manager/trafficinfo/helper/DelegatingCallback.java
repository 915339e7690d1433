/*
 * Adapts one stored object to two callback interfaces, a cache eviction listener and an RxJava
 * completable source, by casting the object and passing each call to a static method on the class
 * it is cast to.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.helper;

import com.sysazo.local.bike.usecase.DataSettingUseCase;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.util.Map;

import maps.util.CapacityLruCache;

// Forwards cache eviction and subscription callbacks to the wrapped object.
public final class DelegatingCallback implements CapacityLruCache.EvictionListener, io.reactivex.CompletableOnSubscribe {
    /**
     * Kept as a plain Object and cast in each callback, so only the callback matching the target's
     * runtime type can run without a ClassCastException.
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
    public void subscribe(io.reactivex.CompletableEmitter emitter) {
        DataSettingUseCase.runDestroyDraveLin((DataSettingUseCase) target, emitter);
    }
}
