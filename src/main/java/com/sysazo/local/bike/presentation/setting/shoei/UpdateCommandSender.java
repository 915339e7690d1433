package com.sysazo.local.bike.presentation.setting.shoei;

import command.UpdateCommand;

/**
 * Sends update commands and data packets, and switches the HUD target area.
 */
public interface UpdateCommandSender {

    void sendUpdateCommand(UpdateCommand command);

    void sendUpdateDataPacket(byte[] data, int size, int offset, int totalPacketNum);

    void switchHudTargetArea(HudTargetArea targetArea);
}
