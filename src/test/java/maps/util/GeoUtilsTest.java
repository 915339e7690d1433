/*
 * Checks GeoUtils: computeBounds fits a MapRegion to points, convertLocation and convertList move
 * points between the Tokyo and WGS84 datums, getMetersPerPixel and getDegreesPerPixel give map
 * scale, and isValidLocation checks ranges.
 */
package maps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import region.MapRegion;

/** Map geometry: the region that fits a set of points, datum changes, map scale and valid positions. */
public class GeoUtilsTest {

    @Test
    public void boundsCentreOnTheExtremesAndSpanThem() {
        // The extremes are 35.0 to 36.0 and 139.0 to 140.0, which give centre 35.5, 139.5 and a
        // span of 1.0 each way; an empty list gives null.
        MapRegion region = GeoUtils.computeBounds(Arrays.asList(
                new NTGeoLocation(35.5, 139.0), new NTGeoLocation(36.0, 140.0), new NTGeoLocation(35.0, 139.5)));
        assertEquals(35.5, region.center.getLatitude(), 1e-6);
        assertEquals(139.5, region.center.getLongitude(), 1e-6);
        assertEquals(1.0, region.span.getLatitude(), 1e-6);
        assertEquals(1.0, region.span.getLongitude(), 1e-6);
        assertNull(GeoUtils.computeBounds(Collections.<NTGeoLocation>emptyList()));
    }

    @Test
    public void tokyoDatumMovesNorthWestInWgs84AndConvertsBack() {
        NTGeoLocation tokyo = new NTGeoLocation(35.68, 139.77);
        NTGeoLocation wgs = GeoUtils.convertLocation(tokyo, NTDatum.TOKYO, NTDatum.WGS84);
        // Tokyo to WGS84 adds about 0.0032° of latitude and takes about 0.0032° of longitude away.
        assertEquals(0.0032, wgs.getLatitude() - tokyo.getLatitude(), 0.0002);
        assertEquals(-0.0032, wgs.getLongitude() - tokyo.getLongitude(), 0.0002);
        NTGeoLocation back = GeoUtils.convertLocation(wgs, NTDatum.WGS84, NTDatum.TOKYO);
        assertEquals(tokyo.getLatitudeMillSec(), back.getLatitudeMillSec(), 3);
        assertEquals(tokyo.getLongitudeMillSec(), back.getLongitudeMillSec(), 3);
        List<NTGeoLocation> same = Collections.singletonList(tokyo);
        // With the same datum on both sides, convertList returns the very list it was given.
        assertSame(same, GeoUtils.convertList(same, NTDatum.WGS84, NTDatum.WGS84));
    }

    @Test
    public void metresPerPixelShrinkWithLatitudeAndInterpolateFractionalZoom() {
        float equator = GeoUtils.getMetersPerPixel(3.5f, 256f, new NTGeoLocation(0.0, 139.0));
        // At zoom 3.5 the 40 075 016 m equator over 256 px is divided by 12, halfway between 2^3 =
        // 8 and 2^4 = 16, so a fractional zoom interpolates the tile count linearly.
        assertEquals(40075016.0 / 256 / 12, equator, 0.01);
        float north = GeoUtils.getMetersPerPixel(3.5f, 256f, new NTGeoLocation(60.0, 139.0));
        // cos 60° is 0.5, so each pixel covers half the metres.
        assertEquals(equator / 2, north, 0.01);
        // 111 319.49 m is one degree of the equator, 40 075 016 / 360.
        assertEquals(equator / 111319.48888888888,
                GeoUtils.getDegreesPerPixel(3.5f, 256f, new NTGeoLocation(0.0, 139.0)), 1e-9);
    }

    @Test
    public void validLocationsHaveAValueWithinInclusiveBounds() {
        // Bounds are inclusive: 90 and -180 pass, while 90.001 and 180.001 fail, as do a location
        // built with no arguments and null.
        assertTrue(GeoUtils.isValidLocation(new NTGeoLocation(90.0, -180.0)));
        assertFalse(GeoUtils.isValidLocation(new NTGeoLocation(90.001, 139.0)));
        assertFalse(GeoUtils.isValidLocation(new NTGeoLocation(35.0, 180.001)));
        assertFalse(GeoUtils.isValidLocation(new NTGeoLocation()));
        assertFalse(GeoUtils.isValidLocation(null));
    }
}
