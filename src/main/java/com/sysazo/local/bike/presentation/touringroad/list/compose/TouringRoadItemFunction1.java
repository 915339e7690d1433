/*
 * Adapts item clicks to Kotlin's Function1. invoke casts its argument to TouringRoadItem and
 * forwards it to onItemClick, so any non-null value of another type throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose;

import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import kotlin.jvm.functions.Function1;

public final class TouringRoadItemFunction1 implements Function1 {
   @Override
   public final Object invoke(Object it) {
      return ComposableSingletons$TouringRoadListScreenKt$2.onItemClick((TouringRoadItem)it);
   }
}
