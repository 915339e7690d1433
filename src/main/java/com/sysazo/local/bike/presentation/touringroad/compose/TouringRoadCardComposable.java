package com.sysazo.local.bike.presentation.touringroad.compose;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TouringRoadCardComposable implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;
    public final d_2 modifier;
    public final int firstValue;
    public final int secondValue;

    /**
     * The constructor takes the ints and modifier first, but invoke passes the texts first. When
     * adding parameters, keep invoke's order matched to updateTouringRoadCard.
     */
    public TouringRoadCardComposable(int firstValue, int secondValue, d_2 modifier, String firstText, String secondText, String thirdText, Function0 action) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.action = action;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        int intValue = ((Integer) obj2).intValue();
        return TouringRoadCardKt.updateTouringRoadCard(this.firstText, this.secondText, this.thirdText, this.action, this.modifier, this.firstValue, this.secondValue, composer, intValue);
    }
}
