package com.sysazo.local.bike.presentation.category.result;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Id 0 configures the category result spot type dialog; any other id configures the phone number
 * result one. Both pass the two actions through unchanged. The argument must be a
 * MaterialDialog.Builder, or the cast throws.
 */
public final class CategoryResultDialogCallback implements Function1 {
    public final int id;
    public final Function0 firstAction;
    public final Function0 secondAction;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return CategoryResultFragment.spotTypeDialogAction(this.firstAction, this.secondAction, (MaterialDialog.Builder) obj);
            default:
                return PhoneNumberResultFragment.configureSpotTypeDialog(this.firstAction, this.secondAction, (MaterialDialog.Builder) obj);
        }
    }

    public CategoryResultDialogCallback(int id, Function0 firstAction, Function0 secondAction) {
        this.id = id;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
