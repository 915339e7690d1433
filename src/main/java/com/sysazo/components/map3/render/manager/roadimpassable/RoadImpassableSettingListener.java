package com.sysazo.components.map3.render.manager.roadimpassable;

import com.sysazo.local.bike.usecase.ApplicationSettingUseCase;

import ix.b_2;

import java.util.Map;

import maps.util.CapacityLruCache;

import yw.e_2;

/**
 * The target's type decides which callback may run: an ApplicationSettingUseCase for a, an
 * NTRoadImpassableManager for onLeavedEntry; the other cast throws ClassCastException.
 */
public final class RoadImpassableSettingListener implements CapacityLruCache.EvictionListener, e_2 {

    public final Object target;

    public RoadImpassableSettingListener(Object target) {
        this.target = target;
    }

    @Override
    public final void a(b_2.a_2 emitter) {
        ApplicationSettingUseCase.onSubscribeCompletable((ApplicationSettingUseCase) this.target, emitter);
    }

    @Override
    public final void onLeavedEntry(Map.Entry entry) {
        NTRoadImpassableManager.onLeavedSubEntry((com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager) this.target, entry);
    }
}
