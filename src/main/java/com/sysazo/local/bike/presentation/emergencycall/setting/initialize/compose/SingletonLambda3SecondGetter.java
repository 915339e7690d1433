/*
 * No-argument Kotlin function that forwards to transferAction on
 * ComposableSingletons$EmergencySettingSheetScreenKt$3 and returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose;

import kotlin.jvm.functions.Function0;

public final class SingletonLambda3SecondGetter implements Function0 {
  @Override
  public final Object invoke() {
    return ComposableSingletons$EmergencySettingSheetScreenKt$3.transferAction();
  }
}
