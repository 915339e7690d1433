package com.sysazo.libra.setting;

/**
 * The navigation service's speech switches, as the car's navigation sets them: voice guidance,
 * sound while the app is in the background, and voice while it is in the background.
 * The service (service.NavigationController) keeps a copy of it in its getDynamicSetting/setDynamicSetting.
 */
public final class SpeechSetting extends AbsLibraDynamicSetting {

    public boolean voiceGuidanceEnabled = true;
    public boolean backgroundSoundEnabled = true;
    public boolean backgroundVoiceEnabled = true;

    public SpeechSetting() {
        super();
    }

    public SpeechSetting(SpeechSetting that) {
        super(0);
        this.voiceGuidanceEnabled = that.voiceGuidanceEnabled;
        this.backgroundSoundEnabled = that.backgroundSoundEnabled;
        this.backgroundVoiceEnabled = that.backgroundVoiceEnabled;
    }

    public void setVoiceGuidanceEnabled(boolean enabled) {
        this.voiceGuidanceEnabled = enabled;
    }

    public void setBackgroundSoundEnabled(boolean enabled) {
        this.backgroundSoundEnabled = enabled;
    }

    public void setBackgroundVoiceEnabled(boolean enabled) {
        this.backgroundVoiceEnabled = enabled;
    }
}
