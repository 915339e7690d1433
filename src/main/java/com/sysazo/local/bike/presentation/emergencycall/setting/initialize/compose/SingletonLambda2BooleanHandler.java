/*
 * Adapts a one-argument Kotlin function to registrationAction on
 * ComposableSingletons$EmergencySettingSheetScreenKt$2, casting its argument to Boolean.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize.compose;

import kotlin.jvm.functions.Function1;

public final class SingletonLambda2BooleanHandler implements Function1 {
  @Override
  public final Object invoke(Object isChecked) {
    return ComposableSingletons$EmergencySettingSheetScreenKt$2.registrationAction((Boolean) isChecked);
  }
}
