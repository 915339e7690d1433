/*
 * Callbacks a HUD settings screen uses to report button presses; the serial-number change passes
 * the device MAC address, and the intersection callback passes the selected notification type.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import androidx.annotation.NonNull;

import xu.IntersectionNotification;

public interface HlHudSettingNavigator {
    void onClickHudSerialNumberChangeButton(@NonNull String deviceMacAddress);

    void onClickHudUpdate();

    void onClickHudDisplayShowSetting();

    void onClickHudDisplayItemSetting();

    void onClickHudDisplayNotificationSetting();

    void onClickHudIntersectionNotification(@NonNull IntersectionNotification.IntersectionNotificationType type);
}
