/*
 * Routes three callback types through one delegate object. A dialog button click confirms skipping
 * a via spot in the map menu, and dialog text input sets building alpha in the debug custom map
 * screen. An Rx mapping step goes to the spot repository. Each method casts the delegate
 * differently, so only the callback matching the wrapped object's type can run.
 */
package app.map.overlay;

import android.text.Editable;

import com.afollestad.materialdialogs.MaterialDialog;

import app.map.MapCameraController;
import dialog.DialogAction;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

public final class DialogInputAdapter implements MapCameraController.CameraOptionsTag, Function, MaterialDialog.InputCallback, MaterialDialog.SingleButtonCallback {
    public final Object delegate;

    public DialogInputAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The delegate must be the Function0 that the skip handler receives. The button pressed is
        // passed along as dialogAction.
        com.sysazo.local.bike.presentation.map.mapmenu.MapMenuFragment.onSkipViaSpotConfirmed((Function0) delegate, materialDialog, dialogAction);
    }

    @Override
    public final void onInput(MaterialDialog materialDialog, CharSequence editable) {
        // The typed text goes as it is to the debug fragment's static handler, together with the
        // fragment itself.
        com.sysazo.local.bike.presentation.debugmenu.custom.DebugCustomMapFragment.applyBuildingAlphaInput((com.sysazo.local.bike.presentation.debugmenu.custom.DebugCustomMapFragment) delegate, materialDialog, editable);
    }

    @Override
    public Object apply(Object obj) {
        // The value is mapped by the repository's static method, with the delegate cast to the
        // provider type it expects.
        return com.sysazo.local.bike.infra.SpotRepository.elnoRixListLine((com.sysazo.local.bike.infra.BiographyDorveRenDetailUseCaseProvider) this.delegate, obj);
    }
}
