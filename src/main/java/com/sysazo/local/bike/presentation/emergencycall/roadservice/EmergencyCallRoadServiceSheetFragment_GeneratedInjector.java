/*
 * Declares the one method that injects an EmergencyCallRoadServiceSheetFragment. The sheet's base
 * class casts its component to this type to call it.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice;

public interface EmergencyCallRoadServiceSheetFragment_GeneratedInjector {
  void injectEmergencyCallRoadServiceSheetFragment(
      EmergencyCallRoadServiceSheetFragment emergencyCallRoadServiceSheetFragment);
}
