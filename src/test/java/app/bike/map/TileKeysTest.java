/*
 * Tests the static mesh helpers: the scale read from a code's length, which depends on the code
 * format, and the request keys built by cutting codes to a scale's length.
 */
package app.bike.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;

import map.traffic.MeshFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Map tile keys: the scale a mesh code stands for, and the keys requested for a scale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TileKeysTest {

    @Test
    public void meshScaleFollowsCodeLengthPerFormat() {
        assertEquals(2, TileKeys.getMeshScale("12345678", MeshFormat.NTJ_VFORMAT_MESH));
        assertEquals(3, TileKeys.getMeshScale("1234567890", MeshFormat.NTJ_VFORMAT_MESH));
        // Nine digits match no NTJ length, so the scale is 0, and an empty JIS code gives 0 too.
        assertEquals(0, TileKeys.getMeshScale("123456789", MeshFormat.NTJ_VFORMAT_MESH));
        // JIS codes reach the same scales two digits shorter than NTJ codes.
        assertEquals(2, TileKeys.getMeshScale("533946", MeshFormat.JIS_LOCAL_MESH));
        assertEquals(3, TileKeys.getMeshScale("53394611", MeshFormat.JIS_LOCAL_MESH));
        assertEquals(0, TileKeys.getMeshScale("", MeshFormat.JIS_LOCAL_MESH));
    }

    @Test
    public void keysAreCutToTheScalesLengthOnceEachInFirstSeenOrder() {
        String[] codes = {"5339461122", "5339461199", "53394633", "533946", "", "5240"};
        // Scale 1 cuts to six digits: four codes give 533946 once, and the empty and four-digit
        // codes, being too short, are dropped.
        assertEquals(Arrays.asList("533946"), TileKeys.buildKeys(1, codes));
        // Scale 2 cuts to eight digits, so the six-digit code is now too short.
        assertEquals(Arrays.asList("53394611", "53394633"), TileKeys.buildKeys(2, codes));
        assertEquals(Arrays.asList("5339461122", "5339461199"), TileKeys.buildKeys(4, codes));
    }

    @Test
    public void scalesOutsideZeroToFourRequestNothing() {
        assertTrue(TileKeys.buildKeys(5, new String[] {"5339461122"}).isEmpty());
        assertTrue(TileKeys.buildKeys(-1, new String[] {"5339461122"}).isEmpty());
    }
}
