/*
 * Stateless helper with two roles. As a Compose VisualTransformation it returns the text
 * unchanged. As a dialog button callback it passes the dialog and the action to
 * MapMenuFragment.onDialogCloseClick.
 */
package com.sysazo.local.bike.presentation.map.mapmenu;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class MapMenuDialogFactory implements MaterialDialog.SingleButtonCallback, VisualTransformation {
    @Override
    public TransformedText filter(AnnotatedString params) {
        // Identity offset mapping keeps cursor positions one-to-one, since no characters are added
        // or removed.
        return new TransformedText(params, OffsetMapping.Companion.getIdentity());
    }

    @Override
    public void onClick(MaterialDialog it, DialogAction which) {
        MapMenuFragment.onDialogCloseClick(it, which);
    }
}
