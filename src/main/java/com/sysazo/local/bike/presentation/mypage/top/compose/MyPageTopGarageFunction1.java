package com.sysazo.local.bike.presentation.mypage.top.compose;

import com.sysazo.local.bike.data.ContentsResponse;
import com.sysazo.local.bike.infra.database.garage.GarageEntity;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 needs a androidx.compose.runtime.MutableState target and a GarageEntity argument. Any other kind needs a
 * SpotDetailViewModel target and a ContentsResponse argument, or the cast throws.
 */
public final class MyPageTopGarageFunction1 implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public MyPageTopGarageFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MyPageTopScreenKt.invoke$lambda$4((androidx.compose.runtime.MutableState) this.target, (GarageEntity) obj);
            default:
                return SpotDetailViewModel._originAddress_delegate$lambda$0((SpotDetailViewModel) this.target, (ContentsResponse) obj);
        }
    }
}
