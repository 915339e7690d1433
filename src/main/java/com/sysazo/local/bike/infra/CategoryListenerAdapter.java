/*
 * Lets one stored target object serve as three kinds of callback: an RxJava Completable source, a
 * MaterialDialog button callback and a MaterialDialog text-input callback. The target is cast to a
 * CategoryRepository, a Function0 or a Function1, depending on which callback runs. Only the
 * interface that matches the stored object can be used, because the other casts fail at call time.
 */
package com.sysazo.local.bike.infra;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.debugmenu.DebugMenuFragment;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared callback adapter; the target's type depends on which interface method is called.
public final class CategoryListenerAdapter implements io.reactivex.CompletableOnSubscribe, MaterialDialog.InputCallback, MaterialDialog.SingleButtonCallback {
    public final Object target;

    public CategoryListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        // The emitter goes to subscribeDelete as is, so completion or error of this Completable is
        // whatever that method signals.
        CategoryRepository.subscribeDelete((CategoryRepository) this.target, emitter);
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        GroupDriveDetailFragment.invokeOnDialogClick((Function0) this.target, materialDialog, dialogAction);
    }

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence editable) {
        DebugMenuFragment.onInputEntered((Function1) this.target, materialDialog, editable);
    }
}
