/*
 * Two-argument function that captures a list, a Modifier and two ints. On each invoke it passes
 * them, with the received Composer and int, to MapMenuOtherOperationGridKt.invokeGridUpdate and
 * returns that result. The fields are final, so repeated calls reuse the same captured values.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose;

import kotlin.jvm.functions.Function2;

public final class GridUpdateWrapper implements Function2 {
    public final java.util.List items;
    public final androidx.compose.ui.Modifier modifier;
    public final int firstInt;
    public final int secondInt;

    /**
     * The constructor takes the ints first and the list last, the reverse of the delegate's
     * argument order.
     */
    public GridUpdateWrapper(int firstInt, int secondInt, androidx.compose.ui.Modifier modifier, java.util.List items) { 
        this.items = items;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) { 
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p0;
        final int intValue = (Integer)p1;
         return MapMenuOtherOperationGridKt.invokeGridUpdate(items, modifier, firstInt, secondInt, composer, intValue);
    }
}
