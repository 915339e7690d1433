/*
 * Entry point that Hilt_TouringRoadTopFragment.inject casts the component to, in order to inject
 * the fragment.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

public interface TouringRoadTopFragment_GeneratedInjector {
    void injectTouringRoadTopFragment(TouringRoadTopFragment touringRoadTopFragment);
}
