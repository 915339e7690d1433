/*
 * Holds a modifier and two ints, and when invoked with a Composer and an Integer it calls
 * RouteArrangeScreenKt.zoomRequiredMessage$18 with all of them and returns the result. The second
 * argument is unboxed, so a null there throws NullPointerException.
 */
package com.sysazo.local.bike.presentation.routearrange;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class RouteArrangeScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final int firstValue;
    public final int secondValue;

    public RouteArrangeScreenContentLambda(int i, int i2, Modifier modifier) {
        this.modifier = modifier;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke(Object changed, Object mode) {
        Composer composer = (Composer) changed;
        int i = (Integer) mode;
        return RouteArrangeScreenKt.zoomRequiredMessage$18(modifier, firstValue, secondValue, composer, i);
    }
}
