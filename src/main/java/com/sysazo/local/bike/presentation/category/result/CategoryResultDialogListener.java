/*
 * One listener object serves as both a MaterialDialog single-choice list callback and a button
 * callback. The target is cast per entry point: onSelection needs a CategoryResultFragment and
 * returns whatever gasSortItemSelected returns as the selection result. onClick needs a Function0
 * and passes it to the phone number result fragment.
 */
package com.sysazo.local.bike.presentation.category.result;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultFragment;

import com.afollestad.materialdialogs.DialogAction;

import kotlin.jvm.functions.Function0;

public final class CategoryResultDialogListener implements MaterialDialog.ListCallbackSingleChoice, MaterialDialog.SingleButtonCallback {
    public final Object target;

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        return CategoryResultFragment.gasSortItemSelected((CategoryResultFragment) this.target, materialDialog, view, index, charSequence);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction action) {
        PhoneNumberResultFragment.onSpotTypeGoSelected((Function0) this.target, materialDialog, action);
    }

    public CategoryResultDialogListener(Object target) {
        this.target = target;
    }
}
