/*
 * Plays two roles: a MaterialDialog single-choice callback that forwards every selection to
 * ignoreMyFolderSortTypeSelection, and a FloatEasing that leaves values unchanged. It keeps no
 * state.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import animation2.FloatEasing;

public final class MyFolderChoiceListener implements MaterialDialog.ListCallbackSingleChoice, FloatEasing {
    @Override // animation2.FloatEasing
    public float transform(float input) {
        // Identity easing, so an input of 0.25 returns 0.25.
        return input;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice
    public boolean onSelection(MaterialDialog materialDialog, View view, int index, CharSequence charSequence) {
        // The boolean is handed back to the dialog as is, so the forwarded method decides whether
        // the choice is accepted.
        return MyFolderFragment.ignoreMyFolderSortTypeSelection(materialDialog, view, index, charSequence);
    }
}
