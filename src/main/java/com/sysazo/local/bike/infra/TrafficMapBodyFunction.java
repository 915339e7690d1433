/*
 * Binds a TrafficMapRepository, a float factor and a CompletableEmitter at construction. Each
 * ResponseBody passed to invoke goes to downloadAndRegister together with all three, and the same
 * emitter is reused for every call.
 */
package com.sysazo.local.bike.infra;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import io.reactivex.CompletableEmitter;

public final class TrafficMapBodyFunction implements Function1 {
    public final CompletableEmitter callback;
    public final float factor;
    public final TrafficMapRepository repository;

    public TrafficMapBodyFunction(TrafficMapRepository repository, float factor, CompletableEmitter callback) {
        this.repository = repository;
        this.factor = factor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return TrafficMapRepository.downloadAndRegister(this.repository, this.factor, this.callback, (ResponseBody) obj);
    }
}
