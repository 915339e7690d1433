package app.ble.message;

import app.unit.OptionalFloat;

/**
 * The phone's remaining battery for the helmet HUD's phone battery display. The sequence id, 7, is
 * the one free id between the name (6) and date-time (8) messages; the code gives none.
 */
public final class SmartPhoneBatteryMessage extends MessageBase {

    public static final class BatteryFields {
        /** Percent 0..100; a negative value (OptionalFloat's -1) means unknown. */
        public OptionalFloat remainedBattery = new OptionalFloat();
    }

    public static final class Builder {
        public final BatteryFields fields = new BatteryFields();

        public SmartPhoneBatteryMessage build() {
            return new SmartPhoneBatteryMessage(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public final BatteryFields fields;

    public SmartPhoneBatteryMessage(Builder builder) {
        super(7);
        this.fields = builder.fields;
    }

    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return false; }

    /** byte0 = the rounded percentage, clamped to 0..100, or 0xFF when unknown. */
    @Override public final byte[] encode(byte[] payload) {
        float value = fields.remainedBattery == null ? -1f : fields.remainedBattery.value;
        int percent;
        if (value < 0f) {
            percent = 0xFF;
        } else {
            percent = Math.min(100, Math.round(value));
        }
        payload[0] |= percent;
        return payload;
    }
}
