/*
 * Wraps EmergencyHistoryScreenKt.noOpAction() as a Function0, so it can be passed where a
 * no-argument lambda is expected, and returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose;

import kotlin.jvm.functions.Function0;

public final class EmergencyHistoryScreenContentInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return EmergencyHistoryScreenKt.noOpAction();
  }
}
