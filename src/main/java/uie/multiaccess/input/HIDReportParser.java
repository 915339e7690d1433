/*
 * Turns digitizer input reports into Android MotionEvents and keeps touch state across calls: the
 * last position of each id in pointers, and the ids now down in activeIds. A lone point, or the
 * first point that goes down or up, returns an event at once. For POINTER_DOWN and POINTER_UP that
 * event is a multi-pointer one built from pointers. A multi-point report with two or more ids down
 * and no change returns one MOVE that carries every point. Reports must arrive in order, because
 * each result depends on what earlier reports left.
 */
package uie.multiaccess.input;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class HIDReportParser {
    /**
     * Holds the last known position (PointF) of each id, keyed by id; SparseArray keeps its keys
     * sorted, and that order sets the pointer indexes used below.
     */
    private SparseArray pointers;
    private List activeIds;

    public HIDReportParser() {
        pointers = new SparseArray();
        activeIds = new ArrayList();
    }

    public boolean setReportDescriptor(byte[] report) {
        return true;
    }

    public MotionEvent parseInputReport(byte[] report,
                                        double xf,
                                        double yf,
                                        Point viewLocation) {
        if (report == null || report.length < 2 || report[0] != 0x04)
            return null;

        int pointCount = report[1] & 0xFF;
        int idx = 2;

        // Two header bytes plus five bytes per point must be present, so three points need 17
        // bytes; a shorter report gives null.
        if (report.length < idx + pointCount * 5)
            return null;

        MotionEvent.PointerProperties[] pointerProperties = null;
        MotionEvent.PointerCoords[] pointerCoords = null;

        for (int i = 0; i < pointCount; ++i) {
            // Bit 7 is the down flag and bits 4 to 6 are the id, so 0x90 is id 1, down. The 0x07
            // mask also drops the sign bits that >> copies in from a negative byte.
            byte id = (byte) ((report[idx] >> 4) & 0x07);
            boolean isDown = (report[idx] & 0x80) > 0;

            // Coordinates are signed 16-bit big-endian, then scaled and made relative to the view.
            // For bytes 0x01 0x2C, xf 2.0 and viewLocation.x 100, the result is 300 * 2.0 - 100 =
            // 500; bytes 0xFF 0x38 read as -200.
            float x = (float) ((short) (((report[idx + 1] & 0xFF) << 8)
                            | (report[idx + 2] & 0xFF)) * xf)
                    - viewLocation.x;

            float y = (float) ((short) (((report[idx + 3] & 0xFF) << 8)
                            | (report[idx + 4] & 0xFF)) * yf)
                    - viewLocation.y;

            idx += 5;

            pointers.put(id, new PointF(x, y));

            // This path handles one point, several while at most one id is active, or a point whose
            // down state changed, and returns on the first point that produces an action.
            if (pointCount == 1
                    || (pointCount > 1 && activeIds.size() <= 1)
                    || isDown != activeIds.contains(id)) {
                long uptime = SystemClock.uptimeMillis();

                int action;
                if (isDown) {
                    if (activeIds.size() == 0) {
                        activeIds.add(id);

                        action = MotionEvent.ACTION_DOWN;
                    } else if (activeIds.indexOf(id) == -1) {
                        activeIds.add(id);

                        action = MotionEvent.ACTION_POINTER_DOWN;
                    } else {
                        // An id that is already down in a multi-point report makes no single
                        // event; the loop goes on to the next point without storing this one in
                        // the arrays below.
                        if (pointCount > 1)
                            continue;

                        action = MotionEvent.ACTION_MOVE;
                    }
                } else {
                    action = activeIds.size() > 1
                            ? MotionEvent.ACTION_POINTER_UP
                            : MotionEvent.ACTION_UP;

                    // Byte.valueOf selects List.remove(Object); a plain byte would call
                    // remove(int) and drop an entry by its index.
                    activeIds.remove(Byte.valueOf(id));

                    // Clearing ends the gesture, so later multi-pointer events carry no stale
                    // points from fingers that were lifted.
                    if (action == MotionEvent.ACTION_UP)
                        pointers.clear();
                }

                switch (action) {
                    case MotionEvent.ACTION_MOVE: {
                        return MotionEvent.obtain(uptime, uptime,
                                action, x, y, 1f, 1f, 0, 0f, 0f, 0, 0);
                    }

                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP: {
                        int size = pointers.size();

                        if (pointerProperties == null || pointerProperties.length != size) {
                            pointerProperties
                                    = new MotionEvent.PointerProperties[size];
                        }

                        if (pointerCoords == null || pointerCoords.length != size)
                            pointerCoords = new MotionEvent.PointerCoords[size];

                        // This reuses the outer loop's i; this case always returns, so the outer
                        // loop never resumes with the changed value.
                        for (i = 0; i < size; ++i) {
                            int key = pointers.keyAt(i);

                            PointF point = (PointF) pointers.get(key);

                            MotionEvent.PointerProperties properties
                                    = new MotionEvent.PointerProperties();
                            pointerProperties[i] = properties;

                            properties.id = key;
                            properties.toolType
                                    = MotionEvent.TOOL_TYPE_FINGER;

                            MotionEvent.PointerCoords coords
                                    = new MotionEvent.PointerCoords();
                            pointerCoords[i] = coords;

                            coords.x = point.x;
                            coords.y = point.y;
                        }

                        // The pointer index is the id's place among the sorted keys. With ids 0, 2
                        // and 5 and id 2, the index is 1, which gives POINTER_DOWN 5 | 1 << 8 =
                        // 261.
                        action |= pointers.indexOfKey(id)
                                << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                        // The mask strips the index bits before the compare. The lifted pointer is
                        // deleted only after the arrays are built, so the up event still carries
                        // it.
                        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP)
                            pointers.delete(id);

                        return MotionEvent.obtain(uptime, uptime,
                                action, size, pointerProperties, pointerCoords,
                                0, 0, 0f, 0f, 0, 0, 0, 0);
                    }

                    default:
                        return MotionEvent.obtain(uptime, uptime,
                                action, x, y, 1f, 1f, 0, 0f, 0f, 0, 0);
                } // switch (action)
            }

            // With no state change and two or more ids down, the point goes into arrays sized by
            // pointCount, at its report position i, for the MOVE returned after the loop.
            if (pointCount > 1 && activeIds.size() >= 2) {
                if (pointerProperties == null)
                    pointerProperties = new MotionEvent.PointerProperties[pointCount];

                if (pointerCoords == null)
                    pointerCoords = new MotionEvent.PointerCoords[pointCount];

                MotionEvent.PointerProperties properties
                        = new MotionEvent.PointerProperties();
                properties.id = id;
                properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
                pointerProperties[i] = properties;

                MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
                coords.x = x;
                coords.y = y;
                pointerCoords[i] = coords;
            }
        } // for (int i = 0; i < pointCount; ++i)

        if (pointCount > 1) {
            long now = SystemClock.uptimeMillis();

            return MotionEvent.obtain(now, now,
                    MotionEvent.ACTION_MOVE,
                    pointCount, pointerProperties, pointerCoords,
                    0, 0, 0f, 0f, 0, 0, 0, 0);
        }

        // Reached when the report lists zero points, because a lone point always returns inside
        // the loop.
        return null;
    }
}
