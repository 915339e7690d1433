/*
 * One object serves three unrelated roles: an RxJava Function, a SingleOnSubscribe and a
 * MaterialDialog button callback. An instance built around a DispatchFunction1 supports only
 * apply, one built around a RouteSpotRepository supports only subscribe, and one built around a
 * GroupDriveEditFragment supports only onClick. Calling any other method throws
 * ClassCastException, so callers must register each instance only in the role that matches its
 * target.
 */
package com.sysazo.local.bike.infra;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.groupdrive.edit.DispatchFunction1;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditFragment;
import com.sysazo.local.bike.usecase.TrafficMapUseCase;

import io.reactivex.functions.Function;

// Shared callback: each interface method casts the held target to the type it expects.
public final class GroupDriveEditDialogHandler
implements io.reactivex.SingleOnSubscribe,
MaterialDialog.SingleButtonCallback,
Function {
    public final Object target;

    public GroupDriveEditDialogHandler(Object object) {
        this.target = object;
    }

    @Override
    public Object apply(Object object) {
        return TrafficMapUseCase.g((DispatchFunction1)this.target, object);
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitterSink) {
        RouteSpotRepository.b((RouteSpotRepository)this.target, emitterSink);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
        GroupDriveEditFragment.M0((GroupDriveEditFragment)this.target, materialDialog, dialogAction);
    }
}
