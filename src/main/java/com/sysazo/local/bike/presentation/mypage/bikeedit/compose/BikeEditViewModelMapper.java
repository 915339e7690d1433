/*
 * Calls one of two functions on a stored target, chosen by classId. For 0, the target is cast to
 * BikeEditViewModel and passed to BikeEditScreenKt.mapViewModel. For any other value, the target
 * is cast to Function1 and passed to OtherTopScreenKt.onOtherTopScreenAction.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.presentation.other.compose.OtherTopScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BikeEditViewModelMapper implements Function0 {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and classId second; a target that does not match the branch throws
     * ClassCastException on invoke().
     */
    public BikeEditViewModelMapper(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.mapViewModel((BikeEditViewModel) this.target);
            default:
                return OtherTopScreenKt.onOtherTopScreenAction((Function1) this.target);
        }
    }
}
