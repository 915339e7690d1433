package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * classId 0 returns the default weight callback (a no-op thunk). 1 returns null, so callers must accept null. Any
 * other value returns Unit.
 */
public final class BikeEditNoOpThunk implements Function0 {

    public final int classId;

    public BikeEditNoOpThunk(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The default weight callback does nothing: a thunk of the no-op kind.
                return new BikeEditNoOpThunk(2);
            case 1:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
