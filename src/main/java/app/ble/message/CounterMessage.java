/*
 * Packs a profile's eight integer fields into the first 15 bytes of a caller-supplied payload for
 * the message with sequence id 5. The holder's CounterFields object is kept by reference, so
 * whatever it holds when encode runs is what gets written.
 */
package app.ble.message;

/** Counter / profile message. */
public final class CounterMessage extends MessageBase {

    public static final class CounterFields {
        public int mode;
        public int primary;
        public int secondary;
        public int tertiary;
        public int quaternary;
        public int flagF;
        public int flagG;
        public int count;
    }

    public static final class Holder {
        public CounterFields settings;
    }

    public final CounterFields fields;

    public CounterMessage(Holder holder) {
        super(5);
        this.fields = holder.settings;
    }

    @Override public final boolean hasPayload() { return false; }
    @Override public final boolean expectsReply() { return false; }

    /** Fields are written big-endian, 24 or 16 bits wide, starting at payload[0]. */
    @Override public final byte[] encode(byte[] payload) {
        // Each field is ORed into its byte, so bits already set in the payload survive, and the
        // array needs at least 15 bytes. Example: primary 0x123456 gives bytes 1..3 = 0x12, 0x34,
        // 0x56; bits above the 24th are dropped.
        CounterFields f = this.fields;

        payload[0]  |= f.mode;

        payload[1]  |= (f.primary     >>> 16) & 0xFF;
        payload[2]  |= (f.primary     >>>  8) & 0xFF;
        payload[3]  |=  f.primary            & 0xFF;

        payload[4]  |= (f.secondary    >>>  8) & 0xFF;
        payload[5]  |=  f.secondary            & 0xFF;

        payload[6]  |= (f.tertiary     >>> 16) & 0xFF;
        payload[7]  |= (f.tertiary     >>>  8) & 0xFF;
        payload[8]  |=  f.tertiary            & 0xFF;

        payload[9]  |= (f.quaternary   >>>  8) & 0xFF;
        payload[10] |=  f.quaternary            & 0xFF;

        payload[11] |= f.flagF;
        payload[12] |= f.flagG;

        payload[13] |= (f.count        >>>  8) & 0xFF;
        payload[14] |=  f.count                & 0xFF;

        return payload;
    }
}
