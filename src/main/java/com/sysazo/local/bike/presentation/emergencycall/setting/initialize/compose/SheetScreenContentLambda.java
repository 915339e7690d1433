/*
 * Captures a modifier, a dismiss callback and an int flag. As a two-argument Kotlin function, it
 * forwards them, plus the Composer and Integer it receives, to
 * EmergencySettingSheetScreenKt.invokeCloseButton.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetScreenContentLambda implements Function2 {
  public final Modifier modifier;

  public final Function0 dismissAction;

  public final int flags1;

  public SheetScreenContentLambda(int flags, Modifier modifier, Function0 dismissAction) {
    this.modifier = modifier;
    this.dismissAction = dismissAction;
    this.flags1 = flags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Both arguments are cast without checks, so callers must pass a Composer and then an Integer.
    return EmergencySettingSheetScreenKt.invokeCloseButton(modifier, dismissAction, flags1, (Composer) p1, (Integer) p2);
  }
}
