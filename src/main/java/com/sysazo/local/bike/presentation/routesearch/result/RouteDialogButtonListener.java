/*
 * MaterialDialog button callback that keeps a callback, a CheckBoxItemBinding and a
 * RouteResultFragment. It forwards every click, with the dialog and the pressed DialogAction, to
 * RouteResultFragment.onCarSpecAlertDialogButtonClick.
 */
package com.sysazo.local.bike.presentation.routesearch.result;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.databinding.CheckBoxItemBinding;

import kotlin.jvm.functions.Function1;

public final class RouteDialogButtonListener implements MaterialDialog.SingleButtonCallback {
    public final Function1 callback;
    public final RouteResultFragment fragment;
    public final CheckBoxItemBinding target;

    public RouteDialogButtonListener(RouteResultFragment routeResultFragment, CheckBoxItemBinding checkBoxItemBinding, Function1 function1) {
        this.callback = function1;
        this.target = checkBoxItemBinding;
        this.fragment = routeResultFragment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The listener adds no logic, so the static method alone decides what each DialogAction
        // does. Its argument order is callback, binding, fragment, which differs from the
        // constructor's.
        RouteResultFragment.onCarSpecAlertDialogButtonClick(this.callback, this.target, this.fragment, materialDialog, dialogAction);
    }
}
