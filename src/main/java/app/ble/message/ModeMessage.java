/*
 * Encodes one of several fixed command layouts, chosen by fields.mode, for message 16. encode
 * dispatches either to a helper or to an inline case. Modes 4 and 5 map the code byte through
 * findKind and kindFromCodeBoxed to a table row. Mode 6 copies a data buffer after a header whose
 * form depends on index. Every write ORs into the caller's payload, and modes 3, 4 and 5 unbox
 * enabled, so it must be non-null for them.
 */
package app.ble.message;


/**
 * Message whose payload layout depends on {@code fields.mode}; modes without
 * a case leave the payload unchanged.
 */
public final class ModeMessage extends MessageBase {

    public static final class ModeFields {
        public int mode;
        public Boolean enabled;        // modes 3, 4, 5
        public int code;               // modes 4, 5: code byte, used when not enabled
        public int offset;             // mode=6
        public int length;             // mode=6
        public byte[] data;            // mode=6
        public int index;              // mode=6
        /**
         * Pair from the Kotlin standard library; both bytes are unboxed when they are copied into
         * payload bytes 2 and 3.
         */
        public kotlin.Pair<Byte, Byte> range;  // mode=7
    }

    public static final class Holder {
        public ModeFields settings;
    }

    public final ModeFields fields;

    public ModeMessage(Holder holder) {
        super(16);
        this.fields = holder.settings;
    }

    @Override public final boolean hasPayload() { return false; }
    @Override public final boolean expectsReply() { return false; }

    /**
     * Holder with {@code mode=3, enabled=Boolean.TRUE}.
     */
    public static Holder createDefault() {
        Holder h = new Holder();
        ModeFields f = new ModeFields();
        f.mode = 3;
        // Boolean.TRUE is needed because mode 3 unboxes enabled; a null there throws
        // NullPointerException.
        f.enabled = Boolean.TRUE;
        h.settings = f;
        return h;
    }

    @Override public final byte[] encode(byte[] payload) {
        ModeFields f = this.fields;
        switch (f.mode) {
            case 3:
                populateThreeMode(payload, f);
                return payload;
            case 4:
                populateFourMode(payload, f);
                return payload;
            case 5:
                populateFiveMode(payload, f);
                return payload;
            case 6:
                populateSixMode(payload, f);
                return payload;
            // With range null, only bytes 0 and 1 are written, and bytes 2 and 3 keep whatever the
            // caller supplied.
            case 7: {
                payload[0] |= 3;
                payload[1] |= 0x37;
                kotlin.Pair<Byte, Byte> pr = f.range;
                if (pr != null) {
                    payload[2] |= pr.getFirst();
                    payload[3] |= f.range.getSecond();
                }
                return payload;
            }
            case 8: {
                payload[0] |= 1;
                payload[1] |= 0x12;
                return payload;
            }
            case 10: {
                payload[0] |= 2;
                payload[1] |= 0x11;
                payload[2] |= 1;
                return payload;
            }
            // Any mode not listed, such as 0, 9 or 11, returns the payload untouched.
            default:
                return payload;
        }
    }

    /** mode=3, boolean variant. */
    private static void populateThreeMode(byte[] payload, ModeFields f) {
        Boolean e = f.enabled;
        payload[0] |= 2;
        payload[1] |= 0x10;
        if (e) payload[2] |= 2;
        else   payload[2] |= 4;
    }

    /**
     * mode=4. When enabled, payload[10] gets a fixed value; otherwise the
     * entry matching {@code code} selects it.
     */
    private static void populateFourMode(byte[] payload, ModeFields f) {
        Boolean e = f.enabled;
        payload[0] |= 0xc;
        payload[1] |= 0x31;
        payload[2] |= 1;
        payload[3] |= 0xff;

        if (e) {
            payload[10] |= 0xe;
            return;
        }

        // Only the low 8 bits of code are matched. Example: code 3 selects kind 3 and value 12;
        // code 0, or any unmatched code such as 200, selects kind 9 and value 32. Kinds 1..8 give
        // four times the kind.
        int kind = findKind(f.code & 0xff);
        int value;
        switch (kind) {
            case 1: value = 4; break;
            case 2: value = 8; break;
            case 3: value = 12; break;
            case 4: value = 16; break;
            case 5: value = 20; break;
            case 6: value = 24; break;
            case 7: value = 28; break;
            case 8:
            case 9: value = 32; break;
            default: throw null;
        }
        payload[10] |= value;
    }

    /**
     * mode=5. When enabled, payload[9..11] get fixed values; otherwise the
     * entry matching {@code code} selects them.
     */
    private static void populateFiveMode(byte[] payload, ModeFields f) {
        payload[0] |= 0xb;
        payload[1] |= 0x34;
        payload[3] |= 0x44;

        // Unlike mode 4, byte 2 is not set here, and byte 3 gets 0x44 instead of 0xff.
        if (f.enabled) {
            payload[9] |= 0xe;
            payload[10] |= 0x29;
            payload[11] |= 0xad;
            return;
        }

        // Example: code 5 gives kind 5, so bytes 9..11 get 20, 59 and 124. An unmatched code falls
        // to kind 9 and the 32, 95, 73 row.
        int kind = findKind(f.code & 0xff);
        int first;
        int second;
        int third;
        switch (kind) {
            case 1: first = 4;  second = 11; third = 239; break;
            case 2: first = 8;  second = 23; third = 222; break;
            case 3: first = 12; second = 35; third = 205; break;
            case 4: first = 16; second = 47; third = 188; break;
            case 5: first = 20; second = 59; third = 124; break;
            case 6: first = 24; second = 71; third = 107; break;
            case 7: first = 28; second = 83; third = 90;  break;
            case 8:
            case 9: first = 32; second = 95; third = 73;  break;
            default: throw null;
        }
        payload[9] |= first;
        payload[10] |= second;
        payload[11] |= third;
    }

    /** mode=6, data-buffer + metadata variant. */
    private static void populateSixMode(byte[] payload, ModeFields f) {
        int idx = f.index;
        // Index 0 sends a header. Offset 0x0123 gives byte 0 = 0x10 | 0x01 = 0x11 and, after
        // narrowing, byte 1 = 0x23. Byte 2 gets 0x36, byte 3 gets the length, and data starts at
        // byte 4, so the payload needs data.length + 4 bytes.
        if (idx == 0) {
            payload[0] |= 0x10;
            int offset = f.offset;
            payload[0] |= offset >>> 8;
            payload[1] |= offset;
            payload[2] |= 0x36;
            payload[3] |= f.length;
            byte[] buf = f.data;
            for (int i = 0; i < buf.length; i++) {
                payload[i + 4] |= buf[i];
            }
        } else {
            // Other indexes keep only index % 16 in the low nibble, so index 17 gives 0x21; data
            // starts at byte 1.
            payload[0] |= 0x20;
            payload[0] |= idx % 16;
            byte[] buf = f.data;
            for (int i = 0; i < buf.length; i++) {
                payload[i + 1] |= buf[i];
            }
        }
    }

    /** Returns the entry of {@code new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}} whose code equals {@code code}, or 9 if none does. */
    private static int findKind(int code) {
        // Scans the kinds in order and returns the first whose code byte equals code. Since kind
        // 9's code byte is 0, code 0 and any code outside 0..8 both end at 9.
        int[] kinds = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int kind : kinds) {
            if ((kindFromCodeBoxed(kind) & 0xff) == code) {
                return kind;
            }
        }
        return 9;
    }

    /**
     * Code byte of an entry of {@code new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9}}: entries 1..8 map to themselves, entry 9 to 0.
     */
    private static int kindFromCodeBoxed(int code) {
        switch (code) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            case 6: return 6;
            case 7: return 7;
            case 8: return 8;
            case 9: return 0;
            default: throw null;
        }
    }
}
