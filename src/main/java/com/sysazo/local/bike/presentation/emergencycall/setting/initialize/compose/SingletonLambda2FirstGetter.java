/*
 * No-argument Kotlin function that forwards to dismissAction on
 * ComposableSingletons$EmergencySettingSheetScreenKt$2 and returns its result.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose;

import kotlin.jvm.functions.Function0;

public final class SingletonLambda2FirstGetter implements Function0 {
  @Override
  public final Object invoke() {
    return ComposableSingletons$EmergencySettingSheetScreenKt$2.dismissAction();
  }
}
