/*
 * Runs one of two deferred tasks, chosen by kind. Kind 0 shows target as a toast string on the
 * HlHudUpdateCheckFragment held in fragment. Any other kind offers a RouteCalcEvent to its
 * callbacks in order.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import java.util.Iterator;

import kotlin.Unit;

import guidance.BaseGuidanceInfoViewModel;

import route.RouteCalcEvent;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object fragment;

    public FragmentRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.fragment = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HlHudUpdateCheckFragment.showToastMessage((String) this.target, (HlHudUpdateCheckFragment) this.fragment);
                return;
            default:
                RouteCalcEvent routeCalcEvent = (RouteCalcEvent) this.target;
                // Holding the event's lock keeps the callback list from changing mid-iteration.
                // For example, with callbacks A, B and C where B's handle() returns true, A and B
                // run and C is never called.
                synchronized (routeCalcEvent.lock) {
                    // stop at the first callback that handles the event
                    Iterator it = routeCalcEvent.callbacks.iterator();
                    while (it.hasNext()) {
                        if (((BaseGuidanceInfoViewModel) it.next()).handle()) {
                            break;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
