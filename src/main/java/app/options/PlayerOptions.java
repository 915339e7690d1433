/*
 * Abstract base giving every instance its own fallback and audio settings, with the voice player
 * type fixed at MEDIA_PLAYER.
 */
package app.options;

import app.carlocation.VoicePlayerType;
import settings.AudioSetting;
import settings.FallbackStarterSetting;

public abstract class PlayerOptions {
    public final FallbackStarterSetting player = new FallbackStarterSetting();
    public final AudioSetting buffer = new AudioSetting();
    public final VoicePlayerType mediaType = VoicePlayerType.MEDIA_PLAYER;
}
