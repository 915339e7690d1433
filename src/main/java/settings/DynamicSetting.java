/*
 * Holds one public boolean per guidance switch of the navigation service, with no logic beyond
 * storage. Besides the no-argument constructor, a copy constructor duplicates every flag this
 * class declares, so a caller can change the copy and leave the source instance as it was. The two
 * setters each write one traffic switch only.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

/**
 * The navigation service's guidance switches: which kinds of guidance it announces while a route
 * is followed. Read with getDynamicSetting(DynamicSetting.class), changed, and written back with
 * setDynamicSetting.
 */
public final class DynamicSetting extends AbsLibraDynamicSetting {

    /**
     * Every flag is a plain public field with no initializer, so it reads false until a caller or
     * the copy constructor sets it.
     */
    public boolean guidanceMute;
    public boolean mergingPointGuidanceEnabled;
    public boolean mergingPointNotificationEnabled;
    public boolean speedCameraAlertEnabled;
    public boolean policeTrapGuidanceEnabled;
    /** Traffic guidance; its two switches are set together through setPrimary and setSecondary. */
    public boolean primary;
    /**
     * Independent of primary; nothing here keeps the two switches equal, so each must be set on
     * its own.
     */
    public boolean secondary;
    public boolean accidentGuidanceEnabled;
    public boolean landmarkGuidanceEnabled;
    public boolean constructionGuidanceEnabled;
    public boolean stopGuidanceEnabled;
    public boolean curveGuidanceEnabled;
    public boolean railwayCrossingEnabled;
    public boolean scenicGuidanceEnabled;
    public boolean oncomingAttentionEnabled;
    public boolean laneGuidanceEnabled;
    public boolean enabled;
    public boolean guidanceOn;
    public boolean rerouteOn;
    public boolean alertOn;
    public boolean speedOn;
    public boolean pauseOn;
    public boolean resumeOn;
    public boolean trafficLightEnabled;
    public boolean crosswalkEnabled;
    public boolean vibrationEnabled;
    public boolean navigationOn;
    public boolean velocityTuningEnabled;
    public boolean generalDirectionEnabled;
    /** Turns all guidance off while true. */
    public boolean guidanceDisabled;
    public boolean laneGuide;
    public boolean junctionGuide;
    public boolean crosswalkGuide;

    // 空のコンストラクタ
    public DynamicSetting() {
        // Leaves all flags at Java's default of false.
        super();
    }

    /**
     * Copies the 33 flags field by field, in the order they are declared; a flag added to the
     * class must also be added here, or every copy will silently reset it to false.
     */
    public DynamicSetting(DynamicSetting that) {
        // Uses the superclass's int constructor with 0, unlike the no-argument constructor above.
        super(0);
        this.guidanceMute = that.guidanceMute;
        this.mergingPointGuidanceEnabled = that.mergingPointGuidanceEnabled;
        this.mergingPointNotificationEnabled = that.mergingPointNotificationEnabled;
        this.speedCameraAlertEnabled = that.speedCameraAlertEnabled;
        this.policeTrapGuidanceEnabled = that.policeTrapGuidanceEnabled;
        // Both traffic switches are copied as separate values, so a copy keeps them even when they
        // differ.
        this.primary = that.primary;
        this.secondary = that.secondary;
        this.accidentGuidanceEnabled = that.accidentGuidanceEnabled;
        this.landmarkGuidanceEnabled = that.landmarkGuidanceEnabled;
        this.constructionGuidanceEnabled = that.constructionGuidanceEnabled;
        this.stopGuidanceEnabled = that.stopGuidanceEnabled;
        this.curveGuidanceEnabled = that.curveGuidanceEnabled;
        this.railwayCrossingEnabled = that.railwayCrossingEnabled;
        this.scenicGuidanceEnabled = that.scenicGuidanceEnabled;
        this.oncomingAttentionEnabled = that.oncomingAttentionEnabled;
        this.laneGuidanceEnabled = that.laneGuidanceEnabled;
        this.enabled = that.enabled;
        this.guidanceOn = that.guidanceOn;
        this.rerouteOn = that.rerouteOn;
        this.alertOn = that.alertOn;
        this.speedOn = that.speedOn;
        this.pauseOn = that.pauseOn;
        this.resumeOn = that.resumeOn;
        this.trafficLightEnabled = that.trafficLightEnabled;
        this.crosswalkEnabled = that.crosswalkEnabled;
        this.vibrationEnabled = that.vibrationEnabled;
        this.navigationOn = that.navigationOn;
        this.velocityTuningEnabled = that.velocityTuningEnabled;
        this.generalDirectionEnabled = that.generalDirectionEnabled;
        this.guidanceDisabled = that.guidanceDisabled;
        this.laneGuide = that.laneGuide;
        this.junctionGuide = that.junctionGuide;
        this.crosswalkGuide = that.crosswalkGuide;
    }

    /**
     * Writes only primary; to change traffic guidance as a whole, call setSecondary as well.
     */
    public final void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * Writes only secondary, leaving primary as it was.
     */
    public final void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
