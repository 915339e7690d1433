/*
 * An RxJava Consumer that hands each emitted item to a stored callback, either through
 * MyAreaViewModel.runCallback or by calling the callback directly, as chosen by the int kind fixed
 * at construction.
 */
package com.sysazo.local.bike.presentation.myarea;

import com.sysazo.local.bike.activity.root.RootViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MyAreaEventConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public MyAreaEventConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // The stored Function1 must be a MyAreaCallback, or this cast throws ClassCastException on
        // the first item, whatever the kind.
        MyAreaCallback callback = (MyAreaCallback) function1;
        switch (i) {
            case 0:
                MyAreaViewModel.runCallback(callback, obj);
                return;
            default:
                int initialValue = RootViewModel.INITIAL_VALUE;
                callback.invoke(obj);
                return;
        }
    }
}
