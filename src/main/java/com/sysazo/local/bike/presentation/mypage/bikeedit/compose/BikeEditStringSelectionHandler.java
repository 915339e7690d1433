/*
 * Routes one argument to one of two handlers by classId. For 0, the stored target becomes a
 * BikeEditViewModel and the argument a String, passed to BikeEditScreenKt.handleStringSelection.
 * For any other value, the target becomes an InitializeUseCase and the argument a
 * StartupInformation, passed to InitializeUseCase.mapMycycleEtcOptionStartupInfo.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.data.startupinfo.StartupInformation;
import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.usecase.InitializeUseCase;

import kotlin.jvm.functions.Function1;

public final class BikeEditStringSelectionHandler implements Function1 {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and classId second. The target's type must match the branch classId
     * selects.
     */
    public BikeEditStringSelectionHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.handleStringSelection((BikeEditViewModel) this.target, (String) obj);
            default:
                // Both casts happen only when this branch runs, so a mismatched target or argument
                // throws ClassCastException here.
                return InitializeUseCase.mapMycycleEtcOptionStartupInfo((InitializeUseCase) this.target, (StartupInformation) obj);
        }
    }
}
