/*
 * Plain row holder for tts_cache_t, filled by TtsCacheMapper.readRow and flattened by toArgs.
 * Defaults such as pitch 25 and depth -10 match those of NTTtsParameter.
 */
package com.sysazo.components.texttospeech;

import java.io.Serializable;

public final class TtsCacheEntry implements Serializable {

    public int cacheId = 1;
    public int sysVersion = 0;
    public String engine = "ts";
    public int speaker = 0;
    public int speakerRevision = 0;
    public int type = 0;
    public String text = null;
    public int volume = 0;
    public int speed = 0;
    public int pitch = 25;
    public int depth = -10;
    public int latitude = 0;
    public int longitude = 0;
    public byte[] data = new byte[0];
    public String codec = "audio/ogg";
    public int timestamp = 0;
}
