package playback;

/**
 * The phrase-key sets that NTPlayMediaGuide.filterFlags filters guidance phrases by: bit 1 drops
 * phrases holding the first EXCLUDED key, bit 2 strips the guidance-end keys (0x82000500,
 * 0x82000501) when all GUIDANCE_END keys are present, bit 4 strips the suspend key (0x82000800) when
 * the keys equal GUIDANCE_SUSPEND exactly. The keys are the ones those filters strip; the excluded
 * key is named nowhere in the program, so its list is empty (no filter bit is set today).
 */
public enum PlaybackFilter {
    EXCLUDED(),
    GUIDANCE_END(0x82000500, 0x82000501),
    GUIDANCE_SUSPEND(0x82000800);

    public final int[] keys;

    PlaybackFilter(int... keys) {
        this.keys = keys;
    }
}
