/*
 * Lets one stored target object serve as three kinds of callback, each forwarding to a static
 * handler: an RxJava Single source, a MaterialDialog text-input callback and a MaterialDialog
 * button callback. Every call casts the target to the type its own handler needs. An instance
 * therefore works only through the interface that matches the object it was built with, and any
 * other call throws ClassCastException.
 */
package com.sysazo.local.bike.infra;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuFragment;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailFragment;

import kotlin.jvm.functions.Function1;

// Shared callback adapter; the target's type depends on which interface method is called.
public final class CategoryCallbackAdapter implements io.reactivex.SingleOnSubscribe, MaterialDialog.InputCallback, MaterialDialog.SingleButtonCallback {
    public final Object target;

    public CategoryCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // The emitter goes to subscribeCount unchanged, so whatever that method emits becomes this
        // Single's result.
        CategoryRepository.subscribeCount((CategoryRepository) this.target, emitter);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        GroupDriveDetailFragment.onDialogButtonClick((GroupDriveDetailFragment) this.target, materialDialog, dialogAction);
    }

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence editable) {
        DebugMenuFragment.onInputConfirmed((Function1) this.target, materialDialog, editable);
    }
}
