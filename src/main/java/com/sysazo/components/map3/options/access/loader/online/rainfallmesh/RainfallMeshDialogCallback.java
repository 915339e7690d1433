/*
 * Bundles two unrelated callbacks behind one pair of stored objects. A dialog button click
 * forwards to MyFolderFragment.onViaSpotSelected, and a cancellation forwards to
 * NTOnlineRainfallMeshLoader.cancelMainRequest. Whichever callback fires casts owner and arg to
 * its own expected types.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfallmesh;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.lanrazo.top.MyFolderFragment;

import request.CancelCallbacks;

public final class RainfallMeshDialogCallback implements CancelCallbacks.CancelListener, MaterialDialog.SingleButtonCallback {

    /**
     * Both fields are untyped and only cast when a callback fires, so an instance must be built
     * with the types matching the one callback it is registered for.
     */
    public final Object owner;
    public final Object arg;

    public RainfallMeshDialogCallback(Object obj, Object obj2) {
        this.owner = obj;
        this.arg = obj2;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog dialog, DialogAction which) {
        MyFolderFragment.onViaSpotSelected((MyFolderFragment) this.owner, (Spot) this.arg, dialog, which);
    }

    @Override // cancellation.CancelCallbacks.CancelListener
    public void onCancel() {
        // Here owner must be the loader and arg its main request parameter; on a dialog-built
        // instance these casts would fail.
        NTOnlineRainfallMeshLoader.cancelMainRequest((NTOnlineRainfallMeshLoader) this.owner, (NTRainfallMeshMainRequestParam) this.arg);
    }
}
