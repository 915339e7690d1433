/*
 * Adapts item clicks to Function1 for TouringRoadListScreenKt$TouringRoadListScreen$2.onItemClick.
 * The argument is cast to TouringRoadItem first, so a non-null value of another type throws
 * ClassCastException.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose;

import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import kotlin.jvm.functions.Function1;

public final class TouringRoadListScreenItemFunction1 implements Function1 {
   @Override
   public final Object invoke(Object p0) {
      return TouringRoadListScreenKt$TouringRoadListScreen$2.onItemClick((TouringRoadItem)p0);
   }
}
