/*
 * Dynamic setting that holds audio playback state: an enabled flag, a volume, AudioAttributes and
 * a speed. The copy constructor copies every field.
 */
package settings;

import android.media.AudioAttributes;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class AudioSetting extends AbsLibraDynamicSetting {

    public boolean enabled;
    public float volume = 1.0f;
    public AudioAttributes attributes;
    public float speed = 1.0f;

    // 空のコンストラクタ
    public AudioSetting() {
        super();
    }

    public AudioSetting(AudioSetting that) {
        super(0);
        this.enabled = that.enabled;
        this.volume = that.volume;
        // The AudioAttributes reference is shared with the source, not duplicated.
        this.attributes = that.attributes;
        this.speed = that.speed;
    }

    /**
     * Clamps volume to 0..1, so setVolume(1.5f) stores 1 and setVolume(-0.2f) stores 0. Writing
     * the public field directly bypasses this.
     */
    public final void setVolume(float volume) {
        if (volume < 0) {
            this.volume = 0;
        } else if (volume > 1) {
            this.volume = 1;
        } else {
            this.volume = volume;
        }
    }

    /**
     * Clamps speed to 1..10, so setSpeed(0.5f) stores 1 and setSpeed(12f) stores 10.
     */
    public final void setSpeed(float speed) {
        if (speed < 1) {
            this.speed = 1;
        } else if (speed > 10) {
            this.speed = 10;
        } else {
            this.speed = speed;
        }
    }

}
