/*
 * Wraps emptyAction() of ComposableSingletons$EmergencyHistoryScreenKt$1 as a Function0 and
 * returns its result unchanged.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose;

import kotlin.jvm.functions.Function0;

public final class EmergencyHistoryScreenSingletonOne implements Function0 {
  @Override
  public final Object invoke() {
    return ComposableSingletons$EmergencyHistoryScreenKt$1.emptyAction();
  }
}
