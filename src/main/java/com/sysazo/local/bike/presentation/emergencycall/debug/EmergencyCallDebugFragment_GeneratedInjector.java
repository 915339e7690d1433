/*
 * Lets a component inject dependencies into an EmergencyCallDebugFragment passed to it.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug;

public interface EmergencyCallDebugFragment_GeneratedInjector {
  void injectEmergencyCallDebugFragment(EmergencyCallDebugFragment emergencyCallDebugFragment);
}
