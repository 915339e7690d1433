package app.carlocation;

/**
 * Which engine plays the guidance voice: the platform MediaPlayer (the default of the player
 * options) or media3's ExoPlayer (ExoPlaybackEngine).
 */
public enum VoicePlayerType {
    MEDIA_PLAYER,
    EXO_PLAYER
}
