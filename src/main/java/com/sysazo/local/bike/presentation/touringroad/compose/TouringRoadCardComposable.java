/*
 * Captures the three texts, the click action, the modifier and two int values of a touring road
 * card so they can be invoked later as a two-argument function. Each invoke casts the first
 * argument to Composer, unboxes the second as an Integer, and forwards everything to
 * TouringRoadCardKt.updateTouringRoadCard, returning its result.
 */
package com.sysazo.local.bike.presentation.touringroad.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TouringRoadCardComposable implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;
    public final Modifier modifier;
    public final int firstValue;
    public final int secondValue;

    /**
     * The parameter order here differs from the order passed on in invoke, so keep both in step
     * when editing.
     */
    public TouringRoadCardComposable(int firstValue, int secondValue, Modifier modifier, String firstText, String secondText, String thirdText, Function0 action) {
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
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        return TouringRoadCardKt.updateTouringRoadCard(this.firstText, this.secondText, this.thirdText, this.action, this.modifier, this.firstValue, this.secondValue, composer, intValue);
    }
}
