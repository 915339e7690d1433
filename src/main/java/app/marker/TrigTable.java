/*
 * At class load, sets an invalid-location constant with Integer.MIN_VALUE coordinates and fills a
 * sine/cosine table that is turned into a float buffer.
 */
package app.marker;

import com.sysazo.components.common.location.NTGeoLocation;

import app.util4.FloatColor;

import map.render.gl.BufferUtil;

public final class TrigTable {

    public static final NTGeoLocation INVALID_LOCATION;

    static {
        int DEFAULT = -1;
        new FloatColor(DEFAULT);
        NTGeoLocation location;
        int uV = Integer.MIN_VALUE;
        location = new NTGeoLocation(uV, uV);
        INVALID_LOCATION = location;

        // leading (0, 0) pair, then sin/cos pairs for 129 steps over a full circle
        float[] trigTab;
        int COUNT = 128;
        // Size check: 2 leading slots plus 129 pairs make 260, and the last step writes indices
        // 258 and 259.
        trigTab = new float[260];
        int i = 0;
        trigTab[0] = 0.0f;
        trigTab[1] = 0.0f;

        while(true) {
            if (i > COUNT) {
                break;
            }

            // Step i covers i/128 of a turn. i = 32 is a quarter turn, stored as sin 1 and cos
            // about 0 at indices 66 and 67; i = 128 repeats the values of i = 0.
            double angle = i * 6.283185307179586 / 128.0;
            int seek = i + i;
            trigTab[seek + 2] = (float) Math.sin(angle);
            trigTab[seek + 3] = (float) Math.cos(angle);
            i += 1;
        }
        BufferUtil.makeFloatBuffer(trigTab);
    }

}
