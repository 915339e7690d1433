/*
 * Wraps onRefreshClick as a Kotlin Function0 so it fits where a no-argument callback is expected,
 * and invoke returns its result.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose;

import kotlin.jvm.functions.Function0;

public final class TouringRoadListScreenFunction0 implements Function0 {
   @Override
   public final Object invoke() {
      return ComposableSingletons$TouringRoadListScreenKt$2.onRefreshClick();
   }
}
