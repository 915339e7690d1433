/*
 * Holds one public SharedPreferences field and no behavior.
 */
package com.sysazo.components.texttospeech;

import android.content.SharedPreferences;

public final class TtsPreferences {

    /**
     * プリファレンス
     */
    public SharedPreferences preferences;
}
