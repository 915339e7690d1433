/*
 * Runs one of three actions, chosen by kind. It can hand owner to the priority selector's
 * invokeOnSelect, fire a button view's click callback and then its listener, or pop the car screen
 * stack. The last two always return Unit, while the first returns whatever invokeOnSelect returns.
 */
package com.sysazo.local.bike.presentation.routesearch.top.compose;

import android.view.View;

import androidx.car.app.ScreenManager;

import app.auto.FinishAppScreen;
import app.car.util.CarExtensionsKt;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One Function0 shared by three callbacks. kind picks the branch, and owner must have the type that
 * branch casts to, or invoke throws ClassCastException.
 */
public final class RouteSearchTopActionFunction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects invokeOnSelect and 1 selects the button click. Any other value, negative ones
     * included, selects the screen pop.
     */
    public final int kind;
    public final Object owner;

    public RouteSearchTopActionFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RouteSearchTopSectionPrioritySelectorKt.invokeOnSelect((Function1) this.owner);
            case 1: {
                IconButtonSubLowFilledView view = (IconButtonSubLowFilledView) this.owner;
                // The click callback always runs before the listener. The listener may be null and
                // is then skipped.
                view.getOnClickButton().invoke();
                View.OnClickListener onClickButtonListener = view.getOnClickButtonListener();
                if (onClickButtonListener != null) {
                    onClickButtonListener.onClick(view);
                }
                return Unit.INSTANCE;
            }
            default: {
                // If no ScreenManager is found, nothing is popped and invoke still returns Unit.
                ScreenManager target = CarExtensionsKt.getScreenManagerOrNull((FinishAppScreen) this.owner);
                if (target != null) {
                    target.pop();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
