package com.sysazo.local.bike.presentation.setting.shoei;

/**
 * What a firmware update writes: the HUD's microcontroller (type A or type B, as the boot reply
 * reports it) or, after that, its F-ROM. Each target is read from its own update file.
 */
public enum HudTargetArea {
    UPDATE_TARGET_MICON_TYPE_A(true),
    UPDATE_TARGET_MICON_TYPE_B(true),
    UPDATE_TARGET_FROM(false);

    private final boolean isMicon;

    HudTargetArea(boolean isMicon) {
        this.isMicon = isMicon;
    }

    public boolean isMicon() {
        return isMicon;
    }

    /** The update states call the microcontroller the HUD target; the F-ROM is not. */
    public boolean isHudTarget() {
        return isMicon;
    }
}
