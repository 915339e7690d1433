package com.sysazo.components.texttospeech;

class NTNvOggEditor {

    static {
        System.loadLibrary("OggEditor");
    }

    /**
     * Amplify volume of Ogg/Vorbis stream.
     *
     * @param bytes Input stream.
     * @param dB Amount to increase; decibel.
     * @param method Amplification method index.
     * @return Byte array of volume modified Ogg/Vorbis stream.
     */
    public static native byte[] amplifiesVolume(byte[] bytes, float dB, int method);

    /** CRC-32 lookup table, built on first use. */
    public static int[] crcTable;

    /**
     * Set the serial number of every page to 1 and calculate the page CRCs again.
     *
     * @param bytes Ogg/Vorbis stream.
     * @return the modified Ogg/Vorbis stream.
     */
    public static byte[] recalculateOggCrc(byte[] bytes) {
        // Input that does not start with the page signature is returned as the same array,
        // unmodified.
        byte[] data = bytes;

        if (data.length >= 27
                && data[0] == (byte) 0x4f
                && data[1] == (byte) 0x67
                && data[2] == (byte) 0x67
                && data[3] == (byte) 0x53) {

            // Edits go to a copy, so the caller's array is never changed.
            data = bytes.clone();

            int ptr = 0;

            // 27 bytes is the fixed Ogg page header. The loop stops at the first position lacking
            // a full header or the signature, and leaves the remaining bytes as they are.
            while (ptr + 27 <= data.length) {
                if (data[ptr] != (byte) 0x4f
                        || data[ptr + 1] != (byte) 0x67
                        || data[ptr + 2] != (byte) 0x67
                        || data[ptr + 3] != (byte) 0x53) {
                    break;
                }

                // bitstream serial number
                data[ptr + 14] = 0x01;
                data[ptr + 15] = 0x00;
                data[ptr + 16] = 0x00;
                data[ptr + 17] = 0x00;

                // Byte 26 holds the segment count, 0 to 255.
                int segments = ((int) data[ptr + 26]) & 0xff;

                // The whole segment table must fit in the array before it is summed.
                if (ptr + 27 + segments > data.length) {
                    break;
                }

                // Example: segments of 255, 255 and 10 give a 520-byte body. Adding 3 table bytes
                // and the 27-byte header makes a 550-byte page.
                int pageLength = 0;

                for (int i = 0; i < segments; i++) {
                    pageLength += ((int) data[ptr + 27 + i]) & 0xff;
                }

                // header, segment table and body
                pageLength += segments + 27;

                // A truncated last page stops the loop, and its CRC is left unchanged.
                if (ptr + pageLength > data.length) {
                    break;
                }

                // The checksum field must be zero while the page is summed, as the Ogg format
                // requires.
                data[ptr + 22] = 0;
                data[ptr + 23] = 0;
                data[ptr + 24] = 0;
                data[ptr + 25] = 0;

                // The table is built lazily. Concurrent first calls may each build a table, but
                // the contents are identical.
                if (crcTable == null) {
                    int[] table = new int[256];
                    int r, i, j;

                    for (i = 0; i < 256; i++) {
                        // This is an MSB-first, non-reflected CRC. For example, table[1] ends as
                        // 0x04c11db7 after the eighth shift.
                        for (j = 0, r = (i << 24); j < 8; j++) {
                            if ((r & 0x80000000) != 0) {
                                r = (r << 1) ^ 0x04c11db7;
                            } else {
                                r = (r << 1);
                            }
                        }

                        table[i] = r;
                    }

                    crcTable = table;
                }

                // The initial value is 0 and there is no final inversion, matching the Ogg page
                // checksum.
                int crcState = 0;

                for (int i = 0; i < pageLength; i++) {
                    crcState = (crcState << 8)
                            ^ crcTable[((crcState >>> 24) & 0xff)
                            ^ (((int) data[ptr + i]) & 0xff)];
                }

                // The CRC is stored least significant byte first.
                data[ptr + 22] = (byte) (crcState & 0xff);
                data[ptr + 23] = (byte) ((crcState >> 8) & 0xff);
                data[ptr + 24] = (byte) ((crcState >> 16) & 0xff);
                data[ptr + 25] = (byte) ((crcState >> 24) & 0xff);

                ptr += pageLength;
            }
        }

        return data;
    }

    public NTNvOggEditor() {
        // Nothing to do.
    }
}
