/*
 * Writes a date and time into payload bytes 0..4 for message 8, one field per byte. The Year,
 * Month and Day constructors take no argument and always yield 2020, 1 and 1. Hour and minute come
 * from the caller and are clamped when constructed.
 */
package app.ble.message;

/**
 * Date and time message; each field is written to its own payload byte.
 */
public final class DateTimeMessage extends MessageBase {

    public static final class DateTimeFields {
        public Year year;
        public Month month;
        public Day day;
        public Hour hour;
        public Minute minute;
    }

    public static final class Holder {
        public DateTimeFields dateTime;
    }

    public static final class Year {
        public final int value;
        public Year() {
            this.value = 2020;
        }
    }

    public static final class Month {
        public final int value;
        public Month() {
            this.value = 1;
        }
    }

    public static final class Day {
        public final int value;
        public Day() {
            this.value = 1;
        }
    }

    /* ---- Hour ---- clamped to 0..23 */
    public static final class Hour {
        public final int value;
        public Hour(int v) {
            // Clamping example: 25 becomes 23 and -3 becomes 0.
            if (v > 23) v = 23;
            this.value = v < 0 ? 0 : v;
        }
    }

    /* ---- Minute ---- clamped to 0..59 */
    public static final class Minute {
        public final int value;
        public Minute(int v) {
            // Same clamping: 75 becomes 59 and -1 becomes 0.
            if (v > 59) v = 59;
            this.value = v < 0 ? 0 : v;
        }
    }

    public final DateTimeFields fields;

    public DateTimeMessage(Holder holder) {
        super(8);
        this.fields = holder.dateTime;
    }

    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return true; }

    /** Year is sent as an offset from 1900. */
    @Override public final byte[] encode(byte[] payload) {
        DateTimeFields f = this.fields;
        // Year 2020 gives 120 (0x78). The masks keep month to 4 bits, day and hour to 5 and minute
        // to 6, which is wide enough for 12, 31, 23 and 59. The results are ORed into any bits
        // already in the payload.
        int year   = (f.year.value - 1900)   & 0xFF;
        int month  =  f.month.value          & 0x0F;
        int day    =  f.day.value            & 0x1F;
        int hour   =  f.hour.value           & 0x1F;
        int minute =  f.minute.value         & 0x3F;
        payload[0] |= year;
        payload[1] |= month;
        payload[2] |= day;
        payload[3] |= hour;
        payload[4] |= minute;
        return payload;
    }
}
