/*
 * Keeps one owner object for two unrelated callbacks. As an RxJava Function it casts the owner to
 * ResponseBodyHandler and maps each value through invokeDeployMapper. As a dialog button callback
 * it casts the owner to MyFolderFragment and forwards the click. Use each instance only through
 * the interface that matches its owner's type.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.userlocaiton.store.ResponseBodyHandler;
import com.sysazo.local.bike.presentation.userlocaiton.store.UserLocationStoreViewModel;

import dialogs.DialogAction;
import io.reactivex.functions.Function;

public final class MyFolderDialogListener implements MaterialDialog.SingleButtonCallback, Function {
    /**
     * Its runtime type picks the usable callback: a ResponseBodyHandler for apply, a
     * MyFolderFragment for onClick; the other method throws ClassCastException.
     */
    public final Object owner;

    public MyFolderDialogListener(Object obj) {
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return UserLocationStoreViewModel.invokeDeployMapper((ResponseBodyHandler)this.owner, obj);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The dialog and the pressed action are passed along unchanged, so the fragment method
        // sees which button was pressed.
        MyFolderFragment.onExMyFolderPromoteConfirmed((MyFolderFragment)this.owner, materialDialog, dialogAction);
    }
}
