package audio;

/**
 * Names the head unit's audio types in the audio focus log. The head unit's own names for its
 * types are not known here, so a type is logged by its number.
 */
public final class AudioTypeNames {

    private AudioTypeNames() {
    }

    public static String nameOf(int audioType) {
        return String.valueOf(audioType);
    }
}
