/*
 * Reports the focus-control capability bit field stored under KEY_FOCUS_CONTROL_CAPABILITY in the
 * FenvaDexServerManager connection. When serverHandle is set, the value is read, turned into a
 * readable label list for a debug log, and returned unchanged. A FenvaDexException during the read
 * is logged as a warning and treated as capability 0.
 */
package app.keyfocus;

import com.bosch.myspin.serversdk.FenvaDexException;
import com.bosch.myspin.serversdk.x0_2;
import com.bosch.myspin.serversdk.utils.Logger;

import app.pelreza.FenvaDexServerManager;
import app.pelreza.ServerHandle;
import text.StringUtils;

public final class KeyboardHandler {

    /**
     * Acts only as a gate here: while null, getFocusCapability returns 0 without touching the
     * connection or logging anything.
     */
    public static ServerHandle serverHandle;

    public static int getFocusCapability() {
        if (serverHandle != null) {
            Logger.LogCategory logCategory = Logger.LogCategory.Keyboard;
            int capability;
            try {
                x0_2 connection = FenvaDexServerManager.getInstance().connection;
                connection.h();
                // A missing key yields the default 0, which then follows the same path as a device
                // with no focus control.
                capability = connection.t.a.getInt("com.bosch.myspin.clientdata.KEY_FOCUS_CONTROL_CAPABILITY", 0);
                Logger.logDebug(Logger.LogCategory.SDKMain, "FenvaDexServerSDK/getFocusControlCapability, result = ".concat(String.valueOf(capability)));
            } catch (FenvaDexException e) {
                Logger.logWarning(logCategory, "KeyboardHandler/getFocusControlCapability, Could not retrieve Focus Control Capability.", e);
                capability = 0;
            }
            StringBuilder sb = new StringBuilder("KeyboardHandler/getFenvaDexFocusCapability, Capability:");
            String description = "None";
            // Zero, whether stored, missing or set by the failed read, is logged as None and
            // returned.
            if (capability != 0) {
                // Build a readable list of the supported focus controls from the bit flags
                String labels = "";
                if ((capability & 1) == 1) {
                    labels = "Knob; ";
                }
                if ((capability & 2) == 2) {
                    labels = labels.concat("2-Way-Arrow; ");
                }
                if ((capability & 4) == 4) {
                    labels = StringUtils.concat(labels, "4-Way-Arrow; ");
                }
                if (!labels.isEmpty()) {
                    // Every label ends in "; ", so dropping the last two characters removes the
                    // final separator: capability 5 builds "Knob; 4-Way-Arrow; " and logs "Knob;
                    // 4-Way-Arrow".
                    description = labels.substring(0, labels.length() - 2);
                } else {
                    // Reached for a non-zero value with none of bits 1, 2 or 4 set, such as 8, and
                    // the exception escapes to the caller. Extra high bits beside a known one, as
                    // in 9, are ignored in the log but kept in the return value.
                    throw new IllegalArgumentException(android.support.v4.media.a_2.a(capability, "Unknown or unhandled capability provided: "));
                }
            }
            Logger.logDebug(logCategory, sb.append(description).toString());
            return capability;
        }
        return 0;
    }
}
