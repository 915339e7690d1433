/*
 * Carries one speaker's id and revision, both defaulting to zero.
 */
package com.sysazo.components.texttospeech;

import java.io.Serializable;

/**
 * スピーカー情報
 */
public final class TtsSpeakerInfo implements Serializable {
    public int speaker = 0;
    public int revision = 0;
}
