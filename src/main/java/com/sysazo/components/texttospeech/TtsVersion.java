/*
 * Packs the three dotted parts of the version string into one int at bits 16, 8 and 0, so "4.0.0"
 * gives 4 << 16 = 262144.
 */
package com.sysazo.components.texttospeech;

/**
 * TTS SDKのバージョン情報を管理
 */
public final class TtsVersion {
    private static final String TTS_VERSION = "4.0.0";

    public static int encodeVersion() {
        String[] versionArray = TTS_VERSION.split("\\.");
        if (versionArray.length != 3) {
            // Any string without exactly three parts yields Integer.MIN_VALUE.
            return 0x80000000;
        }

        int version = 0;

        int shift = 16;
        for (String part : versionArray) {
            version += (Integer.parseInt(part) << shift);
            shift -= 8;
        }

        return version;
    }
}
