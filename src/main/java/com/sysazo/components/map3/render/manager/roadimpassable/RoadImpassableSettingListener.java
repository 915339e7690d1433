/*
 * Adapts one stored target to two callbacks. Subscribing to an RxJava Completable hands the
 * emitter to ApplicationSettingUseCase.onSubscribeCompletable, and a CapacityLruCache eviction
 * hands the leaving entry to NTRoadImpassableManager.onLeavedSubEntry.
 */
package com.sysazo.components.map3.render.manager.roadimpassable;

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.util.Map;

import maps.util.CapacityLruCache;

import io.reactivex.CompletableOnSubscribe;

public final class RoadImpassableSettingListener implements CapacityLruCache.EvictionListener, CompletableOnSubscribe {

    /**
     * Must be an ApplicationSettingUseCase for subscribe and an NTRoadImpassableManager for
     * onLeavedEntry. Each call casts it, so invoking the callback that does not match fails with
     * ClassCastException.
     */
    public final Object target;

    public RoadImpassableSettingListener(Object target) {
        this.target = target;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        ApplicationSettingUseCase.onSubscribeCompletable((ApplicationSettingUseCase) this.target, emitter);
    }

    @Override
    public final void onLeavedEntry(Map.Entry entry) {
        NTRoadImpassableManager.onLeavedSubEntry((com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager) this.target, entry);
    }
}
