package app.options;

import carlocation.PlayerType;
import settings.AudioSetting;
import settings.FallbackStarterSetting;

/**
 * All fields are final. mediaType is always MEDIA_PLAYER.
 */
public abstract class PlayerOptions {
    public final FallbackStarterSetting player = new FallbackStarterSetting();
    public final AudioSetting buffer = new AudioSetting();
    public final PlayerType mediaType = PlayerType.MEDIA_PLAYER;
}
