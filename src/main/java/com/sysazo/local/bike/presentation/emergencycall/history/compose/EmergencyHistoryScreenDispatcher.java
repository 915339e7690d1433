/*
 * Adapts one of two Compose callbacks to the Function2 interface. It unboxes the Composer and the
 * changed flags and forwards them with the stored index.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.map.mapmenu.compose.MapMenuOtherOperationGridKt;

import kotlin.jvm.functions.Function2;

public final class EmergencyHistoryScreenDispatcher implements Function2 {
  // Selects which recompose callback runs.
  public final int kind;
  public final int index;

  /**
   * Arguments arrive in (index, kind) order, the reverse of the field declarations, so callers
   * must keep that order.
   */
  public EmergencyHistoryScreenDispatcher(int index, int kind) {
    this.kind = kind;
    this.index = index;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int kind = this.kind;
    Composer composer = (Composer) composerArg;
    // A null changedArg throws NullPointerException on unboxing; a value of another type throws
    // ClassCastException.
    int changed = (Integer) changedArg;
    // Only 0 selects EmergencyHistoryScreenKt.recomposeScreen. Every other value goes to
    // MapMenuOtherOperationGridKt.invokeGridPreviewUpdate.
    switch (kind) {
      case 0:
        return EmergencyHistoryScreenKt.recomposeScreen(index, composer, changed);
      default:
        return MapMenuOtherOperationGridKt.invokeGridPreviewUpdate(index, composer, changed);
    }
  }
}
