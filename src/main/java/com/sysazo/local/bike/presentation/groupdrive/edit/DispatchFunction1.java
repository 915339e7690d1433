/*
 * Wraps one of three unrelated callbacks behind a single Kotlin Function1, choosing the body by an
 * integer id fixed at construction and passing the stored target along with the call's argument.
 * The caller must pair each id with a target and argument of the matching types, or the casts in
 * invoke throw ClassCastException.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.data.mileage.Mileage;
import com.sysazo.local.bike.data.mileage.SpotMileage;
import com.sysazo.local.bike.usecase.TrafficMapUseCase;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int lambdaId;
    public final Object target;

    public DispatchFunction1(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    // Selects which of the merged lambda bodies to run, based on the id given at construction.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Ids 0 and 1 have their own cases; every other id falls to the mileage formatter, which
        // then needs a Context target and a Mileage argument.
        switch (this.lambdaId) {
            case 0:
                return GroupDriveEditFragment.configureDeleteInputDialog((GroupDriveEditFragment) this.target, (MaterialDialog.Builder) obj);
            case 1:
                return TrafficMapUseCase.trafficInfoFromStates((TrafficMapUseCase) this.target, (List) obj);
            default:
                Context context = (Context) this.target;
                return SpotMileage.formatMileage(context, (Mileage) obj);
        }
    }
}
