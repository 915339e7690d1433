package uie.multiaccess.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * This is a utility class for playing beep sound.
 * 
 * The sound is loaded into a SoundPool and released when the player is
 * finalized.
 */
public class BeepSoundPlayer {
    private SoundPool soundPool = null;
    int soundId;

    public BeepSoundPlayer(Context context, int resourceId) {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Allows up to 8 overlapping beeps.
        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(8).build();
        // Loading is asynchronous, so play produces no sound until the load has finished.
        soundId = soundPool.load(context, resourceId, 1);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Frees the sample and the pool only when the garbage collector finalizes this player.
        soundPool.unload(soundId);
        soundPool.release();
    }

    public void play() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }
}
