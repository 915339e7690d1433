package app.ble.message;


import app.ble.setting.CacheMode;
import app.ble.setting.DisplayAngle;
import app.ble.setting.DisplayFrequency;
import app.ble.setting.HudShield;
import app.ble.setting.IntersectionNotification;
import app.ble.setting.MapButtonBase;
import app.ble.setting.NaviPartsToggleAction;
import app.ble.setting.PitchLevel;
import app.ble.setting.RangeMode;
import app.ble.setting.SensorBMode;
import app.ble.setting.SensorCMode;
import app.ble.setting.SensorDMode;
import app.ble.setting.SensorEMode;
import app.ble.setting.SensorHMode;
import app.ble.setting.SensorIMode;
import app.ble.setting.SensorJMode;
import app.ble.setting.SensorKMode;
import app.ble.setting.SensorLMode;

/**
 * Settings message; most values are packed as two 4-bit fields per byte.
 */
public final class SettingsMessage extends MessageBase {

    public static final class SettingsFields {
        public int volume;
        public int pitch;
        public int mode;
        public HudShield unit;
        public DisplayAngle style;
        public DisplayFrequency level;
        public CacheMode range;
        public IntersectionNotification guide;
        public CacheMode sensorA;
        public CacheMode sensorB;
        public CacheMode sensorC;
        public CacheMode sensorD;
        public CacheMode sensorE;
        public CacheMode sensorF;
        public CacheMode sensorG;
        public CacheMode sensorH;
        public CacheMode sensorI;
        public CacheMode sensorJ;
        public CacheMode sensorK;
        public CacheMode sensorL;
    }

    /**
     * Fills every field. encode dereferences each object field, so setting one to null later makes
     * it throw.
     */
    public static final class Builder {
        public final SettingsFields settings;
        public Builder() {
            SettingsFields f = new SettingsFields();
            f.volume = 2;
            f.pitch = 3;
            // With these defaults byte 1 is 0x10 plus unit.code, because mode 2 is sent as 1.
            f.mode = 2;
            f.unit = HudShield.CLEAR;
            f.style = DisplayAngle.STANDARD;
            f.level = DisplayFrequency.DEFAULT;
            f.range = new RangeMode();
            f.guide = new IntersectionNotification();
            f.sensorA = new MapButtonBase();
            f.sensorB = new SensorBMode();
            f.sensorC = new SensorCMode();
            f.sensorD = new SensorDMode();
            f.sensorE = new SensorEMode();
            f.sensorF = new SensorDMode();
            f.sensorG = new SensorEMode();
            f.sensorH = new SensorHMode();
            f.sensorI = new SensorIMode();
            f.sensorJ = new SensorJMode();
            f.sensorK = new SensorKMode();
            f.sensorL = new SensorLMode();
            this.settings = f;
        }
    }

    public final SettingsFields fields;

    public SettingsMessage(Builder builder) {
        super(13);
        this.fields = builder.settings;
    }

    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return true; }

    /**
     * Every value is ORed in, so payload bytes 0..11 must arrive cleared.
     */
    @Override public final byte[] encode(byte[] payload) {
        SettingsFields f = this.fields;

        // byte0 = (volume<<4) | pitch
        payload[0] |= (f.volume - 1) << 4;
        // Low-nibble codes are ORed without a mask and must stay below 16 to keep the high nibble
        // intact.
        payload[0] |= PitchLevel.toCode(f.pitch);

        // byte1 = (mode<<4) | unit
        int modeRaw;
        // Only modes 1..3 are accepted and go out as 0..2; any other value throws a
        // NullPointerException via throw null.
        switch (f.mode) {
            case 1: modeRaw = 0; break;
            case 2: modeRaw = 1; break;
            case 3: modeRaw = 2; break;
            default: throw null;
        }
        payload[1] |= modeRaw << 4;
        payload[1] |= f.unit.code;

        // byte2 = style
        payload[2] |= f.style.code;

        // byte3 = (level<<4) | range
        payload[3] |= f.level.code << 4;
        payload[3] |= NaviPartsToggleAction.toCode(f.range.action);

        // byte4 = (next-guide flag<<4) | lane-guide flag, both only when the guide is enabled
        IntersectionNotification guide = f.guide;
        // A disabled guide sends 0x00 whatever guideType is. When enabled, NEXT_GUIDE gives 0x10
        // and LANE_GUIDE gives 0x01.
        payload[4] |= (guide.isEnabled() && guide.guideType == IntersectionNotification.GuideType.NEXT_GUIDE ? 1 : 0) << 4;
        payload[4] |= guide.isEnabled() && guide.guideType == IntersectionNotification.GuideType.LANE_GUIDE ? 1 : 0;

        // byte5..byte10 = two part settings per byte
        payload[5]  |= NaviPartsToggleAction.toCode(f.sensorA.action) << 4;
        payload[5]  |= NaviPartsToggleAction.toCode(f.sensorB.action);
        payload[6]  |= NaviPartsToggleAction.toCode(f.sensorC.action) << 4;
        payload[6]  |= NaviPartsToggleAction.toCode(f.sensorD.action);
        // From here the pairs leave letter order: byte 7 holds E and H, 8 holds J and K, 9 holds L
        // and F, and 10 holds G and I.
        payload[7]  |= NaviPartsToggleAction.toCode(f.sensorE.action) << 4;
        payload[7]  |= NaviPartsToggleAction.toCode(f.sensorH.action);
        payload[8]  |= NaviPartsToggleAction.toCode(f.sensorJ.action) << 4;
        payload[8]  |= NaviPartsToggleAction.toCode(f.sensorK.action);
        payload[9]  |= NaviPartsToggleAction.toCode(f.sensorL.action) << 4;
        payload[9]  |= NaviPartsToggleAction.toCode(f.sensorF.action);
        payload[10] |= NaviPartsToggleAction.toCode(f.sensorG.action) << 4;
        payload[10] |= NaviPartsToggleAction.toCode(f.sensorI.action);

        // byte11 bit 4 is always set
        payload[11] |= 0x10;

        return payload;
    }
}
