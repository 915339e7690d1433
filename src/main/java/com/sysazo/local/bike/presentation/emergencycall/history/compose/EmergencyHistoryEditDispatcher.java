/*
 * Adapts one of two Compose callbacks to the Function2 interface. It unboxes the Composer and the
 * changed flags and forwards them with the stored index.
 */
package com.sysazo.local.bike.presentation.emergencycall.history.compose;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.mypage.nicknameedit.compose.NicknameEditScreenKt;

import kotlin.jvm.functions.Function2;

public final class EmergencyHistoryEditDispatcher implements Function2 {
  // Selects which recompose callback runs.
  public final int kind;
  public final int index;

  /**
   * Arguments arrive in (index, kind) order, the reverse of the field declarations, so callers
   * must keep that order.
   */
  public EmergencyHistoryEditDispatcher(int index, int kind) {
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
    // Only 0 selects EmergencyHistoryScreenKt.recomposePreview. Every other value, including
    // negatives, goes to NicknameEditScreenKt.previewContent.
    switch (kind) {
      case 0:
        return EmergencyHistoryScreenKt.recomposePreview(index, composer, changed);
      default:
        return NicknameEditScreenKt.previewContent(index, composer, changed);
    }
  }
}
