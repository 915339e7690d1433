package app.ble.message;

/**
 * Message built from {@link Builder} defaults; bytes 5, 10 and 15 are left unchanged.
 */
public final class IntervalMessage extends MessageBase {

    public static final class IntervalFields {
        public int flagA;
        public int upperBound;
        public int flagB;
        public int flagD;
        public int lowerBound;
        public int mask;
        public int threshold;
        public int flagH;
        public int limit;
    }

    public static final class Builder {
        public final IntervalFields settings;
        /**
         * Defaults use each field's full width: 0xFFFFF fills a 20-bit bound and 0x3FF fills the
         * 10-bit limit.
         */
        public Builder() {
            IntervalFields f = new IntervalFields();
            f.flagA = 0;
            f.flagB = 0;
            f.upperBound = 0xFFFFF;
            f.flagD = 0;
            f.lowerBound = 0xFFFFF;
            f.mask = 0xFF;
            f.threshold = 0;
            f.limit = 0x3FF;
            f.flagH = 0;
            this.settings = f;
        }
    }

    public final IntervalFields fields;

    public IntervalMessage(Builder builder) {
        super(4);
        this.fields = builder.settings;
    }

    @Override public final boolean hasPayload() { return false; }
    @Override public final boolean expectsReply() { return false; }

    /**
     * payload must hold at least 18 bytes. Bits above each field's width are dropped, so 0x1FFFFF
     * goes out as 0xFFFFF.
     */
    @Override public final byte[] encode(byte[] payload) {
        // With Builder defaults, bytes 2..4 and 12..14 are each 0F FF FF, byte 6 is FF, and bytes
        // 16..17 are 03 FF.
        IntervalFields f = this.fields;

        // byte0 = flagA
        payload[0] |= f.flagA;

        // byte1 = flagB
        payload[1] |= f.flagB;

        // byte2 low nibble = upperBound bits 16..19
        payload[2] |= (f.upperBound >>> 16) & 0xF;

        // byte3 = upperBound bits 8..15
        payload[3] |= (f.upperBound >>> 8) & 0xFF;

        // byte4 = upperBound bits 0..7
        payload[4] |= (f.upperBound) & 0xFF;

        // byte6 = mask
        payload[6] |= f.mask;

        // byte7 = threshold bits 8..15
        payload[7] |= (f.threshold >>> 8) & 0xFF;

        // byte8 = threshold bits 0..7
        payload[8] |= (f.threshold) & 0xFF;

        // byte9 = flagH
        payload[9] |= f.flagH;

        // byte11 = flagD
        payload[11] |= f.flagD;

        // byte12 low nibble = lowerBound bits 16..19
        payload[12] |= (f.lowerBound >>> 16) & 0xF;

        // byte13 = lowerBound bits 8..15
        payload[13] |= (f.lowerBound >>> 8) & 0xFF;

        // byte14 = lowerBound bits 0..7
        payload[14] |= (f.lowerBound) & 0xFF;

        // byte16 = bits 8..9 of limit (mask 0x3 applied after shift)
        payload[16] |= (f.limit >>> 8) & 0x3;

        // byte17 = limit bits 0..7
        payload[17] |= (f.limit) & 0xFF;

        return payload;
    }
}
