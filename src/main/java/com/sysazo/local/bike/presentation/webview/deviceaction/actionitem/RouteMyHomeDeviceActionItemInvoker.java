/*
 * Function1 adapter that takes a MapResult and calls RouteMyHomeDeviceActionItem.onMyHomeResult
 * with the item, fragment and use case captured at construction, then returns Unit. The three
 * fields are final and public. An argument that is not a MapResult fails the cast.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem;

import androidx.fragment.app.Fragment;

import com.sysazo.local.bike.usecase.MyDataUseCase;

import app.map.control.MapResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteMyHomeDeviceActionItemInvoker implements Function1 {
    public final RouteMyHomeDeviceActionItem item;
    public final Fragment fragment;
    public final MyDataUseCase myDataUseCase;

    public RouteMyHomeDeviceActionItemInvoker(RouteMyHomeDeviceActionItem item, Fragment fragment, MyDataUseCase myDataUseCase) {
        this.item = item;
        this.fragment = fragment;
        this.myDataUseCase = myDataUseCase;
    }

    @Override
    public final Object invoke(Object mapResult) {
        RouteMyHomeDeviceActionItem.onMyHomeResult(this.item, this.fragment, this.myDataUseCase, (MapResult) mapResult);
        return Unit.INSTANCE;
    }
}
