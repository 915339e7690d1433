package apiserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the speech synthesis server the navigation's voice engine asks (texttospeech.TtsManager: GET
 * api/tts/synthesize?text=...&type=&speaker=&volume=&speed=&pitch=&depth=, from the app's server setting). No speech
 * engine is rebuilt here: the answer is a plain, valid Ogg Vorbis file (the format the voice player takes; mono,
 * 22050 Hz) of silence whose length follows the text, 150 ms per character, with the speech version, engine and
 * speaker revision headers the engine keeps in its cache. A request without text is refused (400).
 */
final class SpeechApi implements ApiServer.Api {

    static final int RATE = 22050;
    /** Samples per audio packet: half the short block (2^8). */
    static final int PACKET_SAMPLES = 128;

    @Override
    public void register(ApiServer server) {
        server.get(ApiServer.API + "tts/synthesize", request -> {
            String text = request.param("text");
            if (text == null || text.isBlank()) {
                return Response.error(400, "text is empty");
            }
            long samples = (long) text.codePointCount(0, text.length()) * RATE * 150 / 1000;
            return new Response(200, "audio/ogg", silence(samples))
                    .header("X-com-sysazo-tts-version", "1")
                    .header("X-com-sysazo-tts-engine", "stand-in")
                    .header("X-com-sysazo-tts-speaker-revision", "1");
        });
    }

    /** An Ogg Vorbis stream of the given number of silent samples. */
    static byte[] silence(long samples) {
        Bits id = new Bits().bytes(1).text("vorbis").put(0, 32).put(1, 8).put(RATE, 32).put(0, 32).put(0, 32).put(0, 32)
                .put(8, 4).put(11, 4).put(1, 1);
        byte[] vendor = "bike stand-in".getBytes(StandardCharsets.UTF_8);
        Bits comment = new Bits().bytes(3).text("vorbis").put(vendor.length, 32).bytes(vendor).put(0, 32).put(1, 1);
        Bits setup = new Bits().bytes(5).text("vorbis").put(0, 8)
                // one codebook: 1 dimension, 2 entries of length 1, no lookup
                .put(0x564342, 24).put(1, 16).put(2, 24).put(0, 1).put(0, 1).put(0, 5).put(0, 5).put(0, 4)
                // one time placeholder
                .put(0, 6).put(0, 16)
                // one floor of type 1 without partitions (multiplier 2, range 2^8)
                .put(0, 6).put(1, 16).put(0, 5).put(1, 2).put(8, 4)
                // one residue of type 0, empty, classbook 0
                .put(0, 6).put(0, 16).put(0, 24).put(0, 24).put(0, 24).put(0, 6).put(0, 8).put(0, 3).put(0, 1)
                // one mapping: one submap (floor 0, residue 0), no coupling
                .put(0, 6).put(0, 16).put(0, 1).put(0, 1).put(0, 2).put(0, 8).put(0, 8).put(0, 8)
                // one mode: short block, mapping 0
                .put(0, 6).put(0, 1).put(0, 16).put(0, 16).put(0, 8)
                .put(1, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int sequence = 0;
        page(out, sequence++, 0x02, 0, new byte[][]{id.done()});
        page(out, sequence++, 0, 0, new byte[][]{comment.done(), setup.done()});
        // Each audio packet is one byte: audio, mode 0, the channel's floor unused (silence). The first packet gives
        // no samples, each later one PACKET_SAMPLES.
        long packets = (samples + PACKET_SAMPLES - 1) / PACKET_SAMPLES + 1;
        long done = 0;
        while (done < packets) {
            int count = (int) Math.min(255, packets - done);
            byte[][] audio = new byte[count][];
            for (int i = 0; i < count; i++) {
                audio[i] = new byte[]{0};
            }
            done += count;
            boolean last = done == packets;
            page(out, sequence++, last ? 0x04 : 0, last ? samples : (done - 1) * PACKET_SAMPLES, audio);
        }
        return out.toByteArray();
    }

    /** Writes one Ogg page holding the packets (each under 255 bytes), with its checksum. */
    private static void page(ByteArrayOutputStream out, int sequence, int flags, long granule, byte[][] packets) {
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        page.writeBytes("OggS".getBytes(StandardCharsets.US_ASCII));
        page.write(0);
        page.write(flags);
        for (int i = 0; i < 8; i++) {
            page.write((int) (granule >>> (8 * i)) & 0xff);
        }
        int[] serial = {0x42, 0x49, 0x4b, 0x45};
        for (int b : serial) {
            page.write(b);
        }
        for (int i = 0; i < 4; i++) {
            page.write((sequence >>> (8 * i)) & 0xff);
        }
        page.writeBytes(new byte[4]);
        page.write(packets.length);
        for (byte[] packet : packets) {
            page.write(packet.length);
        }
        for (byte[] packet : packets) {
            page.writeBytes(packet);
        }
        byte[] bytes = page.toByteArray();
        int crc = 0;
        for (byte b : bytes) {
            crc = (crc << 8) ^ CRC[((crc >>> 24) ^ (b & 0xff)) & 0xff];
        }
        for (int i = 0; i < 4; i++) {
            bytes[22 + i] = (byte) (crc >>> (8 * i));
        }
        out.writeBytes(bytes);
    }

    /** The Ogg page checksum table (CRC-32, polynomial 0x04c11db7, not reflected). */
    private static final int[] CRC = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int r = i << 24;
            for (int j = 0; j < 8; j++) {
                r = (r & 0x80000000) != 0 ? (r << 1) ^ 0x04c11db7 : r << 1;
            }
            CRC[i] = r;
        }
    }

    /** Vorbis header packing: values least significant bit first. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int used;

        Bits put(long value, int bits) {
            for (int i = 0; i < bits; i++) {
                if (((value >>> i) & 1) != 0) {
                    current |= 1 << used;
                }
                if (++used == 8) {
                    out.write(current);
                    current = 0;
                    used = 0;
                }
            }
            return this;
        }

        Bits bytes(int... values) {
            for (int value : values) {
                put(value, 8);
            }
            return this;
        }

        Bits bytes(byte[] values) {
            for (byte value : values) {
                put(value & 0xff, 8);
            }
            return this;
        }

        Bits text(String ascii) {
            return bytes(ascii.getBytes(StandardCharsets.US_ASCII));
        }

        byte[] done() {
            if (used > 0) {
                out.write(current);
                current = 0;
                used = 0;
            }
            return out.toByteArray();
        }
    }
}
