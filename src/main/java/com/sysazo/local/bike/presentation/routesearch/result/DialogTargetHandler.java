/*
 * Holds a RouteResultFragment, a CheckBoxItemBinding and a callback. When invoked with a
 * MaterialDialog.Builder, it passes all four to RouteResultFragment.showCarSpecAlertDialogContent
 * and returns that result.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.afollestad.materialdialogs.MaterialDialog;

import app.databinding.CheckBoxItemBinding;

import kotlin.jvm.functions.Function1;

public final class DialogTargetHandler implements Function1 {
    public final CheckBoxItemBinding context;
    public final RouteResultFragment fragment;
    public final Function1 callback;

    public DialogTargetHandler(RouteResultFragment routeResultFragment, CheckBoxItemBinding checkBoxItemBinding, Function1 function1) {
        this.context = checkBoxItemBinding;
        this.callback = function1;
        this.fragment = routeResultFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The static method takes binding, callback, fragment and builder, which is a different
        // order from the constructor's. Both sides must be kept in step when either changes.
        return RouteResultFragment.showCarSpecAlertDialogContent(this.context, this.callback, this.fragment, (MaterialDialog.Builder) obj);
    }
}
