/*
 * Adapts the dismiss callback to Kotlin's Function0, forwarding each invoke to onDismissClick and
 * returning its result.
 */
package com.sysazo.local.bike.presentation.touringroad.list.compose;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonsFunction0 implements Function0 {
   @Override
   public final Object invoke() {
      return ComposableSingletons$TouringRoadListScreenKt$2.onDismissClick();
   }
}
