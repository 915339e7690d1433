/*
 * Wraps a target object and an integer code as a no-argument Kotlin function. On invoke, the code
 * picks which static method receives the target: the fragment's readSourceType or the spot-detail
 * view model's openTrafficRegulationOpinion.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class DispatchingFunction0 implements Function0 {
  public final int type;

  public final Object target;

  public DispatchingFunction0(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // type selects which target method this shared lambda class calls
    switch (type) {
      case 0:
      return EmergencySettingSheetFragment.readSourceType((EmergencySettingSheetFragment) target);
    // Any code other than 0 lands here, so with such a code the target must be a
    // SpotDetailViewModel or the cast throws ClassCastException.
    default:
      return SpotDetailViewModel.openTrafficRegulationOpinion((SpotDetailViewModel) target);
    }
  }
}
