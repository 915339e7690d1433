package app.ble.message;


import xu.AfterNextGuidePointNotify;
import xu.BatteryAlertNotification;
import xu.BatteryStatus;
import xu.CarTrackType;
import xu.Clock;
import xu.DisplayAngle;
import xu.DisplayFrequency;
import xu.DisplayState;
import xu.Distance;
import xu.GuidePointName;
import xu.HudDisplayItem;
import xu.HudShield;
import xu.IntersectionNotification;
import xu.PhoneNotification;
import xu.SmartPhoneBatteryStatus;
import xu.VicsNotification;
import xu.VolumeLevelNotification;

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
        public HudDisplayItem range;
        public IntersectionNotification guide;
        public HudDisplayItem sensorA;
        public HudDisplayItem sensorB;
        public HudDisplayItem sensorC;
        public HudDisplayItem sensorD;
        public HudDisplayItem sensorE;
        public HudDisplayItem sensorF;
        public HudDisplayItem sensorG;
        public HudDisplayItem sensorH;
        public HudDisplayItem sensorI;
        public HudDisplayItem sensorJ;
        public HudDisplayItem sensorK;
        public HudDisplayItem sensorL;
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
            // With these defaults byte 1 is 0x10 plus the unit's value, because mode 2 is sent as 1.
            f.mode = 2;
            f.unit = HudShield.CLEAR;
            f.style = DisplayAngle.STANDARD;
            f.level = DisplayFrequency.DEFAULT;
            // The display items in the order HudController fills them from the HUD settings:
            // range is the phone notification, A..C the VICS, battery-alert and volume
            // notifications, D..G the goal and via arrival time and distance, H..L the guide point
            // names, the clock and the two battery displays. Every item starts shown.
            f.range = new PhoneNotification(DisplayState.SHOWN);
            f.guide = new IntersectionNotification(DisplayState.SHOWN);
            f.sensorA = new VicsNotification(DisplayState.SHOWN);
            f.sensorB = new BatteryAlertNotification(DisplayState.SHOWN);
            f.sensorC = new VolumeLevelNotification(DisplayState.SHOWN);
            f.sensorD = new CarTrackType(DisplayState.SHOWN);
            f.sensorE = new Distance(DisplayState.SHOWN);
            f.sensorF = new CarTrackType(DisplayState.SHOWN);
            f.sensorG = new Distance(DisplayState.SHOWN);
            f.sensorH = new GuidePointName(DisplayState.SHOWN);
            f.sensorI = new AfterNextGuidePointNotify(DisplayState.SHOWN);
            f.sensorJ = new Clock(DisplayState.SHOWN);
            f.sensorK = new BatteryStatus(DisplayState.SHOWN);
            f.sensorL = new SmartPhoneBatteryStatus(DisplayState.SHOWN);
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
        payload[0] |= f.pitch & 0x0F;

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
        payload[1] |= f.unit.getValue();

        // byte2 = style
        payload[2] |= f.style.getValue();

        // byte3 = (level<<4) | range
        payload[3] |= f.level.getValue() << 4;
        payload[3] |= toCode(f.range);

        // byte4 = (next-guide flag<<4) | lane-guide flag, both only when the guide is enabled
        IntersectionNotification guide = f.guide;
        // A disabled guide sends 0x00 whatever guideType is. When enabled, NEXT_GUIDE gives 0x10
        // and LANE_GUIDE gives 0x01.
        payload[4] |= (guide.getValue() == DisplayState.SHOWN && guide.getType() == IntersectionNotification.IntersectionNotificationType.NEXT_GUIDE ? 1 : 0) << 4;
        payload[4] |= guide.getValue() == DisplayState.SHOWN && guide.getType() == IntersectionNotification.IntersectionNotificationType.LANE_GUIDE ? 1 : 0;

        // byte5..byte10 = two part settings per byte
        payload[5]  |= toCode(f.sensorA) << 4;
        payload[5]  |= toCode(f.sensorB);
        payload[6]  |= toCode(f.sensorC) << 4;
        payload[6]  |= toCode(f.sensorD);
        // From here the pairs leave letter order: byte 7 holds E and H, 8 holds J and K, 9 holds L
        // and F, and 10 holds G and I.
        payload[7]  |= toCode(f.sensorE) << 4;
        payload[7]  |= toCode(f.sensorH);
        payload[8]  |= toCode(f.sensorJ) << 4;
        payload[8]  |= toCode(f.sensorK);
        payload[9]  |= toCode(f.sensorL) << 4;
        payload[9]  |= toCode(f.sensorF);
        payload[10] |= toCode(f.sensorG) << 4;
        payload[10] |= toCode(f.sensorI);

        // byte11 bit 4 is always set
        payload[11] |= 0x10;

        return payload;
    }

    /** A display item's flag: 1 while it is shown, 0 while hidden. */
    private static int toCode(HudDisplayItem item) {
        return item.getValue().getPrefValue();
    }
}
