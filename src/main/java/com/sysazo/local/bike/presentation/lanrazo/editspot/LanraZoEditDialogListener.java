/*
 * Adapts two kinds of callback behind one class. As an RxJava Function, it turns an ErrorState
 * into a chain that starts with a RouteSearchStep on the target state's routeStateHolder, followed
 * by a ShowMapErrorAction. As a MaterialDialog button callback, it passes the dialog and the
 * pressed action to a handler chosen by kind. The target is cast on every call, so a wrong type
 * fails with ClassCastException only when the callback fires.
 */
package com.sysazo.local.bike.presentation.lanrazo.editspot;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.activity.root.RootActivity;

import buttons.DialogAction;

import io.reactivex.functions.Function;

import app.root.callbacks.DialogConfirmHelper;

import chain.ChainStart;

import kotlin.jvm.functions.Function0;

import route.ErrorState;
import route.ShowMapErrorAction;
import route.ShowMapErrorState;
import route.RouteSearchStep;
import route.RouteStateHolder;

/**
 * One class with two roles. As a Function, target must be a ShowMapErrorState. As a dialog callback,
 * target must be a Function0, and kind picks the handler.
 */
public final class LanraZoEditDialogListener implements MaterialDialog.SingleButtonCallback, Function {
    public final int kind;
    public final Object target;

    public LanraZoEditDialogListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        ShowMapErrorState showMapErrorState = (ShowMapErrorState) this.target;
        ErrorState errorState = (ErrorState) obj;
        RouteStateHolder routeStateHolder = showMapErrorState.routeStateHolder;
        return new ChainStart(new RouteSearchStep(routeStateHolder, errorState)).then(new ShowMapErrorAction(showMapErrorState, errorState));
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // Kind 0 goes to LanraZoEditFragment.onDeleteConfirmed. Any other value goes to
        // DialogConfirmHelper.confirmAndRun with the same dialog, action and Function0.
        switch (this.kind) {
            case 0:
                LanraZoEditFragment.onDeleteConfirmed((Function0) this.target, materialDialog, dialogAction);
                return;
            default:
                Function0 onConfirm = (Function0) this.target;
                RootActivity.Companion companion = RootActivity.Companion;
                DialogConfirmHelper.confirmAndRun(materialDialog, "<unused var>", dialogAction, "<unused var>", onConfirm);
                return;
        }
    }
}
