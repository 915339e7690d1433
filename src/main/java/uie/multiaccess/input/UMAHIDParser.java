/*
 * Splits a byte stream into packets and turns digitizer data packets into MotionEvents, which are
 * handed to the listener synchronously during parse. Each packet starts with a type in the high
 * nibble of its first byte, followed by a length stored in 7-bit groups. A packet that is cut
 * short stays in the buffer for the next call, while a control packet or an unknown type discards
 * everything buffered. activeIds carries which ids are down from one report to the next, so
 * packets must be parsed in arrival order.
 */
package uie.multiaccess.input;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import uie.multiaccess.util.UMALog;

public class UMAHIDParser {
    public interface PacketListener {
        public void onReportDescriptorReceived(byte[] descriptor);
        public void onInputEventReceived(MotionEvent motionEvent);
    }

    private PacketListener listener;
    /**
     * Boxed Byte ids that are currently down, in the order they went down.
     */
    private List activeIds;

    public UMAHIDParser(PacketListener listener) {
        // Rejecting null here lets parse call the listener without checks.
        if (listener == null)
            throw new InvalidParameterException("listener must not be NULL");

        this.listener = listener;

        activeIds = new ArrayList();
    }

    /**
     * Builds a new array on each call, so a caller may change it without affecting later callers.
     */
    public static byte[] getSetupPacket() {
        return new byte[] {
                (byte) 0x80, 0x06, 0x00, 0x01, 0x00, 0x00, 0x12, 0x00 };
    }

    public int parse(ByteBuffer byteBuffer) {
        // The buffer is expected in write mode. flip lets it read what was written, and every exit
        // leaves it in write mode for the next fill, keeping an incomplete packet at the front.
        byteBuffer.flip();

        // Two bytes are the smallest possible header: the type byte and one length byte.
        while (byteBuffer.remaining() >= 2) {
            int start = byteBuffer.position();
            byte b = byteBuffer.get();
            byte pt = (byte) ((b >> 4) & 0x0F); // Packet Type

            int pl = 0, m = 1;

            // Each length byte adds 7 bits, least significant first, and its bit 7 says another
            // byte follows; 0x85 0x01 gives 5 + 1 * 128 = 133.
            do {
                b = byteBuffer.get();
                pl += (b & 0x7F) * m;
                m *= 128;
            } while ((b & 0x80) != 0 && byteBuffer.hasRemaining());

            // An incomplete length or body ends parsing, and the compact below keeps the packet
            // for the next call.
            if ((b & 0x80) != 0 || byteBuffer.remaining() < pl) {
                // Rewinding to the type byte makes compact keep the whole header as well as the
                // body.
                byteBuffer.position(start);
                break;
            }

            byte[] body = new byte[pl];
            byteBuffer.get(body);

            switch (pt) {
                case 0x01: // CONTROL
                    UMALog.d("CONTROL: read %d bytes", pl);
                    // A control packet ends parsing and drops any bytes after it, even complete
                    // packets.
                    byteBuffer.clear();
                    return 0;

                case 0x02: // DATA
                    // A data packet that is not a digitizer report is read and then skipped.
                    if (body.length >= 2 && body[0] == 0x04) { // Digitizer Report
                        short pointCount = (short) (body[1] & 0xFF);
                        int idx = 2;

                        // A report too short for its point count is skipped, and parsing goes on
                        // with the next packet.
                        if (body.length < idx + pointCount * 5)
                            break;

                        MotionEvent.PointerProperties[] pointerProperties = null;
                        MotionEvent.PointerCoords[] pointerCoords = null;
                        int multiAction = MotionEvent.ACTION_MOVE;

                        if (pointCount > 1) {
                            pointerProperties = new MotionEvent.PointerProperties[pointCount];
                            pointerCoords = new MotionEvent.PointerCoords[pointCount];
                        }

                        for (int i = 0; i < pointCount; ++i) {
                            // Unlike HIDReportParser, bit 0 is the down flag and bits 1 to 3 are
                            // the id, so 0x05 is id 2, down.
                            byte id = (byte) ((body[idx] >> 1) & 0x07);
                            boolean isDown = (body[idx] & 0x01) == 1;

                            // Coordinates are unsigned 16-bit big-endian, with no scaling or
                            // offset, so 0xFF 0x38 is 65336.
                            float x = (float) (((body[idx + 1] & 0xFF) << 8) | (body[idx + 2] & 0xFF));
                            float y = (float) (((body[idx + 3] & 0xFF) << 8) | (body[idx + 4] & 0xFF));

                            idx += 5;

                            // A lone point gives one single-pointer event. POINTER_DOWN or
                            // POINTER_UP can appear here when other ids are still listed as down
                            // from earlier reports.
                            if (pointCount == 1) {
                                long uptime = SystemClock.uptimeMillis();

                                int action;
                                if (isDown) {
                                    if (activeIds.size() == 0) {
                                        activeIds.add(id);

                                        action = MotionEvent.ACTION_DOWN;
                                    } else if (activeIds.indexOf(id) == -1) {
                                        activeIds.add(id);

                                        action = MotionEvent.ACTION_POINTER_DOWN;
                                    }  else {
                                        action = MotionEvent.ACTION_MOVE;
                                    }
                                } else {
                                    action = activeIds.size() > 1
                                            ? MotionEvent.ACTION_POINTER_UP
                                            : MotionEvent.ACTION_UP;

                                    // Byte.valueOf selects List.remove(Object), not remove(int
                                    // index).
                                    activeIds.remove(Byte.valueOf(id));
                                }

                                listener.onInputEventReceived(MotionEvent.obtain(uptime, uptime,
                                        action, x, y, 1f, 1f, 0, 0f, 0f, 0, 0));
                            } else if (pointCount > 1) {
                                MotionEvent.PointerProperties properties
                                        = new MotionEvent.PointerProperties();
                                properties.id = id;
                                properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
                                pointerProperties[i] = properties;

                                MotionEvent.PointerCoords coords =
                                        new MotionEvent.PointerCoords();
                                coords.x = x;
                                coords.y = y;
                                pointerCoords[i] = coords;

                                // The first point whose down state changed gives its down or up
                                // instead of the MOVE, as in HIDReportParser.
                                if (multiAction == MotionEvent.ACTION_MOVE
                                        && isDown != activeIds.contains(id)) {
                                    if (isDown) {
                                        // The | operator binds tighter than ?:, so the index is
                                        // joined only to POINTER_DOWN. The index is the point's
                                        // place in this report: the third point, i = 2, gives 5 |
                                        // 2 << 8 = 517.
                                        multiAction = activeIds.isEmpty() ? MotionEvent.ACTION_DOWN
                                                : MotionEvent.ACTION_POINTER_DOWN
                                                | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                                        activeIds.add(id);
                                    } else {
                                        // The same grouping applies here: POINTER_UP carries the
                                        // index, UP does not.
                                        multiAction = activeIds.size() > 1
                                                ? MotionEvent.ACTION_POINTER_UP
                                                | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                                                : MotionEvent.ACTION_UP;
                                        activeIds.remove(Byte.valueOf(id));
                                    }
                                }
                            }

                        } // for (int i = 0; i < pointCount; ++i)

                        // Several points give one event carrying them all: a MOVE, or the down or
                        // up chosen above.
                        if (pointCount > 1) {
                            long uptime = SystemClock.uptimeMillis();

                            listener.onInputEventReceived(MotionEvent.obtain(uptime, uptime,
                                    multiAction,
                                    pointCount, pointerProperties, pointerCoords,
                                    0, 0, 0f, 0f, 0, 0, 0, 0));
                        }
                    }
                    // Leaving the switch goes on to the next packet in the buffer.
                    break;

                default:
                    // An unknown type drops all buffered bytes and returns -1.
                    byteBuffer.clear();
                    return -1;
            }
        }

        // compact moves the unread bytes, such as a partial packet or a lone header byte, to the
        // front and returns the buffer to write mode.
        byteBuffer.compact();
        return 0;
    }
}
