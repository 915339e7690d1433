/*
 * Encodes message 18 as three bytes: 2 and 0x22, followed by a selector byte chosen by mode. All
 * writes OR into the caller's bytes.
 */
package app.ble.message;

/**
 * Small message whose payload depends on {@code fields.mode}; other modes leave it unchanged.
 */
public final class ToggleMessage extends MessageBase {

    public static final class ToggleFields {
        public int mode;
        public Boolean enabled;
    }

    public static final class Holder {
        public ToggleFields settings;
    }

    public final ToggleFields fields;

    public ToggleMessage(Holder holder) {
        super(18);
        this.fields = holder.settings;
    }

    @Override public final boolean hasPayload() { return false; }
    @Override public final boolean expectsReply() { return false; }

    @Override public final byte[] encode(byte[] payload) {
        ToggleFields f = this.fields;
        switch (f.mode) {
            case 1: {
                Boolean e = f.enabled;
                payload[0] |= 2;
                payload[1] |= 0x22;
                // Mode 1 unboxes enabled, so a null there throws NullPointerException; true gives
                // 1 and false gives 3.
                if (e) payload[2] |= 1;
                else   payload[2] |= 3;
                return payload;
            }
            case 2:
                payload[0] |= 2;
                payload[1] |= 0x22;
                // Mode 2 ignores enabled and always writes 2; any other mode returns the payload
                // as given.
                payload[2] |= 2;
                return payload;
            default:
                return payload;
        }
    }
}
