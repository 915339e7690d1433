/*
 * Holds the chosen beep sound: setBeepSoundType builds a player for the default beep or drops it
 * for none, and play sounds it only while a player exists, so nothing plays before a type is set.
 */
package uie.multiaccess.service;

import android.content.Context;

import uie.multiaccess.AppResources;
import uie.multiaccess.util.BeepSoundPlayer;
import uie.multiaccess.util.UMALog;

public class UMABeepSoundManager {
    private Context context;
    private BeepSoundPlayer beepPlayer;
    
    public static final int BEEP_SOUND_NONE = 0;
    public static final int BEEP_SOUND_DEFAULT = 1;
    
    public UMABeepSoundManager(Context context) {
        this.context = context;
    }
    
    public void setBeepSoundType(int style) {
        if (style == BEEP_SOUND_DEFAULT) {
            beepPlayer = new BeepSoundPlayer(context, AppResources.raw.beep);
        }
        else if (style == BEEP_SOUND_NONE) {
            beepPlayer = null;
        }
        else {
            // Unknown types leave the current player unchanged.
            UMALog.w("unknown beep sound type %d", style);
        }
    }
    
    public void play() {
        if (beepPlayer != null) {
            beepPlayer.play();
        }
    }
}
