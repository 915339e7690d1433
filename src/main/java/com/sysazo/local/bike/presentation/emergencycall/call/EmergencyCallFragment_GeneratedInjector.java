/*
 * Declares the call that Hilt_EmergencyCallFragment.inject makes on its component to fill an
 * EmergencyCallFragment's dependencies.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

public interface EmergencyCallFragment_GeneratedInjector {
    void injectEmergencyCallFragment(EmergencyCallFragment emergencyCallFragment);
}
