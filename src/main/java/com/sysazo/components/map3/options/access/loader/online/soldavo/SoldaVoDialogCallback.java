/*
 * Bundles a dialog list-selection callback and a cancellation callback over one pair of stored
 * objects. A selection forwards to MyFolderFragment.onSortDataTypeSelected with the dialog
 * arguments. A cancellation forwards to NTOnlineSoldaVoLoader.cancelMetaRequest.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.map3.options.access.loader.common.value.soldavo.request.NTSoldaVoMetaRequestParam;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import request.CancelCallbacks;

public final class SoldaVoDialogCallback implements CancelCallbacks.CancelListener, MaterialDialog.ListCallback {

    public final Object owner;
    public final Object arg;

    public SoldaVoDialogCallback(Object obj, Object obj2) {
        this.owner = obj;
        this.arg = obj2;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public void onSelection(MaterialDialog dialog, View view, int position, CharSequence charSequence) {
        // For selection, arg is cast to the List and owner to a Function1, the reverse of the
        // onCancel roles. An instance therefore suits only the callback its constructor arguments
        // were chosen for.
        MyFolderFragment.onSortDataTypeSelected((List) this.arg, (Function1) this.owner, dialog, view, position, charSequence);
    }

    @Override // cancellation.CancelCallbacks.CancelListener
    public void onCancel() {
        // For cancellation, owner must be the loader and arg its meta request parameter.
        NTOnlineSoldaVoLoader.cancelMetaRequest((NTOnlineSoldaVoLoader) this.owner, (NTSoldaVoMetaRequestParam) this.arg);
    }

}
