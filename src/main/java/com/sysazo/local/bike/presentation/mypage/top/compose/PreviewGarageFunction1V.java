/*
 * A stateless one-argument function that casts its argument to GarageEntity and returns the result
 * of the preview's invoke$onGarageItemMoved; any other argument fails the cast.
 */
package com.sysazo.local.bike.presentation.mypage.top.compose;

import com.sysazo.local.bike.infra.database.garage.GarageEntity;

import kotlin.jvm.functions.Function1;

public final class PreviewGarageFunction1V implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MyPageTopScreenKt$MyPageTopScreenPreview$1.invoke$onGarageItemMoved((GarageEntity) obj);
    }
}
