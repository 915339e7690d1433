package uie.multiaccess.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * This is a utility class for wav audio stream.
 */
public class WavUtil {

    /** skip the WAV header if any */
    public static void skipWavHeader(FileInputStream fin) {
        FileChannel chan = fin.getChannel();

        // Only the first 1024 bytes are scanned. If no data chunk is found there, the channel
        // is returned to where it started.
        ByteBuffer bb = ByteBuffer.allocate(1024);

        try {
            long start = chan.position();
            chan.read(bb);
            // Offsets from the buffer start are used as absolute file positions.
            bb.rewind();

            int pos = getDataPosition(bb);
            if (pos > 0) {
                chan.position(pos);
            }
            else {
                chan.position(start);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** skip the WAV header if any */
    public static void skipWavHeader(InputStream in) {
        byte b[] = new byte[1024];

        try {
            // Needs a stream that supports mark and reset. The limit covers the whole 1024-byte
            // read.
            in.mark(b.length);
            int bytesRead = in.read(b);
            ByteBuffer bb = ByteBuffer.wrap(b, 0, Math.max(bytesRead, 0));

            int pos = getDataPosition(bb);
            if (pos > 0) {
                in.reset();
                in.skip(pos);
            }
            else {
                in.reset();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** will return 0 if the data chunk cannot be located. */
    public static int getDataPosition(ByteBuffer bb) {
        int pos = 0;
        bb.mark();
        // Needs more than 16 bytes: the 12-byte RIFF header plus a chunk id.
        if (bb.remaining() > 16) {
            // search for data chunk ID
            final byte[] chunkId = new byte[4];
            bb.get(chunkId, 0, 4);
            if (new String(chunkId).compareTo("RIFF") == 0) {
                // Offset 12 follows "RIFF", the 4-byte size and the 4-byte form type.
                bb.position(12);

                // search for data chunk
                int chunkSize;
                int chunkStart;
                boolean isDataChunkLocated = false;
                byte[] chunkSizeBuf = new byte[4];
                bb.get(chunkId, 0, 4);
                // Each pass reads a chunk's little-endian size and jumps past its body. For
                // example, a 16-byte "fmt " chunk at 12 puts the next id at 12+8+16=36.
                while (bb.remaining() >= 4
                        && !(isDataChunkLocated = (new String(chunkId).compareTo("data") == 0))) {
                    bb.get(chunkSizeBuf, 0, 4);
                    ByteBuffer bbs = ByteBuffer.wrap(chunkSizeBuf);
                    bbs.order(ByteOrder.LITTLE_ENDIAN);
                    chunkSize = bbs.getInt();
                    chunkStart = bb.position();
                    if (chunkSize < 0 || chunkSize > bb.remaining() - 4) {
                        break;
                    }
                    bb.position(chunkStart + chunkSize);
                    bb.get(chunkId, 0, 4);
                }

                if (isDataChunkLocated) {
                    // skip the data chunk size field
                    bb.get(chunkSizeBuf, 0, 4);
                    // This is the offset of the first sample byte, for example 44 when the data id
                    // sits at 36.
                    pos = bb.position();
                }
            }
        }
        // Restores the caller's position from the mark set on entry.
        bb.reset();
        return pos;
    }
}
