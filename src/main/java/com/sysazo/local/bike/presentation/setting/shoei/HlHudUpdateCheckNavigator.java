/*
 * Callbacks the update-check screen uses to start or cancel a version check.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateCheckNavigator {

    void startCheckVersion();

    void cancelCheckVersion();
}
