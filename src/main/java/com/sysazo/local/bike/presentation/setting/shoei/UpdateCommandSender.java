/*
 * Operations for sending update commands and data packets to the HUD, and for switching its target
 * area.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import app.ble.BleCommand;

public interface UpdateCommandSender {

    void sendUpdateCommand(BleCommand command);

    void sendUpdateDataPacket(byte[] data, int size, int offset, int totalPacketNum);

    void switchHudTargetArea(HudTargetArea targetArea);
}
