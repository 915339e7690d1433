/*
 * Encodes a mode, a text encoding and up to eight UTF-16 characters of a name into payload bytes
 * 0..17 for message 6.
 */
package app.ble.message;

import android.util.Pair;


import java.nio.ByteBuffer;

/** Name message. */
public final class NameMessage extends MessageBase {

    public static final class NameFields {
        public int mode;
        public int encoding;
        public String name;
    }

    public static final class Holder {
        public NameFields settings;
    }

    public final NameFields fields;

    public NameMessage(Holder holder) {
        super(6);
        this.fields = holder.settings;
    }

    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return false; }

    /** byte0=mode, byte1=(encoding<<4)|truncated flag, bytes2..17=name. */
    @Override public final byte[] encode(byte[] payload) {
        NameFields f = this.fields;

        payload[0] |= f.mode;

        // Encoding 1 gives 0x00 and encoding 2 gives 0x10 in the high nibble; bit 0 is set later,
        // only when the name was cut.
        payload[1] |= (f.encoding - 1) << 4;

        // Up to 8 UTF-16 chars, big-endian, in a 16-byte buffer; a high surrogate
        // that would end the buffer without its pair is dropped.
        String s = f.name;
        Pair<byte[], Boolean> encoded;
        if (s != null && s.length() != 0) {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            char[] chars = s.toCharArray();
            // A 9-character name sets truncated and keeps the first 8. "ABC" fills bytes 00 41 00
            // 42 00 43 and leaves the other ten buffer bytes zero.
            boolean truncated = chars.length > 8;
            int count = truncated ? 8 : chars.length;
            for (int i = 0; i < count; i++) {
                char c = chars[i];
                // Keeps a surrogate pair from being split at the last kept slot; the skipped
                // char's two bytes stay zero.
                if (Character.isHighSurrogate(c) && i == count - 1) {
                    break;
                }
                buffer.putChar(c);
            }
            encoded = Pair.create(buffer.array(), truncated);
        } else {
            encoded = Pair.create(null, Boolean.FALSE);
        }
        payload[1] |= encoded.second ? 1 : 0;
        byte[] bytes = encoded.first;
        // A null or empty name writes nothing past byte 1. Otherwise all 16 buffer bytes are ORed
        // in, so the payload must hold 18 bytes.
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                payload[i + 2] |= bytes[i];
            }
        }
        return payload;
    }
}
