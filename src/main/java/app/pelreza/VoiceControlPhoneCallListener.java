/*
 * Follows telephony call-state changes. Ringing passes state 4 to voice control and marks that a
 * call rang, off-hook is only remembered, and idle clears both markers once either was set.
 */
package app.pelreza;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.voicecontrol.VoiceControl;

/**
 * Listener detecting the phone call states.
 */
public final class VoiceControlPhoneCallListener extends PhoneStateListener {
    public static final int IDLE_STATE = TelephonyManager.CALL_STATE_IDLE;

    public final VoiceControl voiceControl;
    /**
     * Together with offHook, records whether a call was seen since the last idle state.
     */
    public boolean wasRinging;
    public boolean offHook;

    /**
     * Constructor.
     * @param voiceControl voice control
     */
    public VoiceControlPhoneCallListener(final VoiceControl voiceControl) {
        this.voiceControl = voiceControl;
    }

    @Override
    public void onCallStateChanged(final int state, final String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            Logger.debug(Logger.LogCategory.VoiceControl, "VoiceControlPhoneCallReceiver/onCallStateChanged CALL_STATE_RINGING");
            voiceControl.setState(4);
            wasRinging = true;
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            offHook = true;
        } else if (state == IDLE_STATE && (wasRinging || offHook)) {
            wasRinging = false;
            offHook = false;
        }
    }
}
