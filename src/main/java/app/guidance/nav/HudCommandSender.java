package app.guidance.nav;

import app.command.HudCommand;
import hudmodel.HlHudSettingsModel;
import org.jetbrains.annotations.Nullable;

/**
 * Sends commands to the helmet HUD.
 */
public interface HudCommandSender {

    /**
     * Sends or queues the command and returns 0 when it was sent or queued, otherwise the failure
     * code (16 HUD switched off, 18 not connected, 19 connection not ready, 20 services not yet
     * discovered, 21 send failed, 22 forced off). force bypasses only the forced-off state.
     */
    int sendCommand(HudCommand command, boolean force);

    /**
     * While forced off, only commands sent with force reach the HUD.
     */
    void setForceOff(boolean forceOff);

    int sendNotificationSettings(@Nullable HlHudSettingsModel settings);

    void sendNaviStopCommand();
}
