/*
 * One object plays two roles, and the runtime type of its target decides which one works. As an
 * ObservableOnSubscribe, it passes each subscriber's emitter to
 * TrafficTextOrdinaryViewModel.subscribeEmitter, with the target as the view model. Its b method
 * instead reads the target's fields as parameters of a two-piece curve. Each role casts the
 * target, so calling the role that doesn't match the stored object throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.traffictext.ordinary;

import f2.e0_2;
import f2.o_2;

import io.reactivex.internal.operators.observable.ObservableCreate;

import io.reactivex.ObservableOnSubscribe;

public final class TrafficTextOrdinaryCallback implements ObservableOnSubscribe, o_2 {
    public final Object target;

    public TrafficTextOrdinaryCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        TrafficTextOrdinaryViewModel.subscribeEmitter((TrafficTextOrdinaryViewModel) this.target, emitter);
    }

    @Override
    public double b(double x) {
        e0_2 parameters = (e0_2) this.target;
        double scale = parameters.b;
        double offset = parameters.c;
        double linearScale = parameters.d;
        double threshold = parameters.e;
        double powerOffset = parameters.f;
        double linearOffset = parameters.g;
        double gamma = parameters.a;
        // Piecewise curve: power segment from the threshold up, linear segment below it
        if (x >= threshold) {
            // Example: with gamma 2, scale 2, offset 1, powerOffset 0 and x 1, the result is
            // (2*1+1)^2 = 9. A negative base with a non-integer gamma makes Math.pow return NaN.
            return Math.pow((scale * x) + offset, gamma) + powerOffset;
        }
        return (linearScale * x) + linearOffset;
    }
}
