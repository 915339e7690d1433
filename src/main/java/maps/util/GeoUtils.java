/*
 * Static helpers for geographic coordinates: converting points between the Tokyo and WGS84 datums,
 * computing a center-and-span region for a list of points, estimating ground distance per screen
 * pixel at a zoom level, and checking that a location lies within valid latitude and longitude
 * ranges. getDegreesPerPixel builds on getMetersPerPixel, and convertList applies convertLocation
 * to each point.
 */
package maps.util;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

import java.util.ArrayList;
import java.util.List;

import region.MapRegion;

public final class GeoUtils
{
    public static List<NTGeoLocation> convertList(final List<NTGeoLocation> src,
                                                  final NTDatum srcDatum,
                                                  final NTDatum dstDatum)
    {
        // When the datums match, src itself is returned, so changing the result also changes the
        // caller's list.
        if (srcDatum == dstDatum) {
            return src;
        }
        final List<NTGeoLocation> ret = new ArrayList<NTGeoLocation>();
        for (final NTGeoLocation srcLocation : src) {
            ret.add(convertLocation(srcLocation, srcDatum, dstDatum));
        }
        return ret;
    }

    public static NTGeoLocation convertLocation(final NTGeoLocation src,
                                                final NTDatum srcDatum,
                                                final NTDatum dstDatum)
    {
        if (srcDatum == dstDatum) {
            return src;
        }
        if (srcDatum == NTDatum.TOKYO && dstDatum == NTDatum.WGS84) {
            return NTLocationUtil.changedLocationWGS(src);
        }
        else if (srcDatum == NTDatum.WGS84 && dstDatum == NTDatum.TOKYO) {
            return NTLocationUtil.changedLocationTokyo(src);
        }
        else {
            // Any other datum pair yields a default NTGeoLocation instead of throwing.
            return new NTGeoLocation();
        }
    }

    public static MapRegion computeBounds(final List<NTGeoLocation> locs)
    {
        // Null or empty input gives null, so callers must check the region before using it.
        if (locs == null || locs.size() == 0) {
            return null;
        }

        // The first point seeds all four extremes, so no sentinel values are needed.
        boolean first = true;
        double minLat = 0, maxLat = 0, minLng = 0, maxLng = 0;
        for (final NTGeoLocation loc : locs) {
            if (first) {
                maxLat = minLat = loc.getLatitude();
                maxLng = minLng = loc.getLongitude();
                first = false;
            } else {
                if (loc.getLatitude() < minLat) {
                    minLat = loc.getLatitude();
                }
                if (loc.getLatitude() > maxLat) {
                    maxLat = loc.getLatitude();
                }
                if (loc.getLongitude() < minLng) {
                    minLng = loc.getLongitude();
                }
                if (loc.getLongitude() > maxLng) {
                    maxLng = loc.getLongitude();
                }
            }
        }

        // Center and span are plain averages and differences; e.g. latitudes 35.0 and 35.2 give
        // center 35.1 and span 0.2, and points on both sides of the ±180 meridian give a longitude
        // span near 360.
        return new MapRegion(
                (maxLat + minLat) / 2,
                (maxLng + minLng) / 2,
                (maxLat - minLat),
                (maxLng - minLng));
    }

    public static double getDegreesPerPixel(
            final float mapZoomLevel,
            final float tileSize,
            final NTGeoLocation mapCenter)
    {
        final float meters = getMetersPerPixel(mapZoomLevel, tileSize,
                                               mapCenter);
        // 赤道上の経度1度あたりのメートル数
        final double degree = 111319.48888888888;
        // Divides by meters per degree of longitude at the equator; e.g. 10 m per pixel gives
        // about 0.0000898 degrees.
        return (meters / degree);
    }

    public static float getMetersPerPixel(
            final float mapZoomLevel,
            final float tileSize,
            final NTGeoLocation mapCenter)
    {
        // cos(latitude) shrinks the ground distance per pixel toward the poles; at 60° it is
        // halved.
        final double correction = Math.cos(Math.toRadians(mapCenter.getLatitude()));
        // 地球の赤道円周 / タイルのサイズ / 2^ズームレベル (小数部は線形に補正)
        final double n = (1.0 + (mapZoomLevel % 1.0))
                * Math.pow(2, (int)mapZoomLevel);
        // n scales 2^floor(zoom) by 1 plus the fraction, e.g. zoom 10.5 gives 1.5 × 1024 = 1536;
        // with tileSize 256 at the equator this yields 40075016 / 256 / 1536 ≈ 101.9 m per pixel.
        return (float)Math.abs(40075016f / tileSize / n * correction);
    }

    public static int getDensityTileSize(final Context ctx)
    {
        // Scales a 256-pixel tile by screen density and truncates; e.g. density 2.625 gives 672.
        return (int)(256 * ctx.getResources().getDisplayMetrics().density);
    }

    public static boolean isValidLocation(final NTGeoLocation loc)
    {
        if (loc == null) {
            return false;
        }
        // A location without a value is invalid even if its coordinates would be in range.
        if (!loc.existValue()) {
            return false;
        }

        // Bounds are inclusive, so exactly ±90 and ±180 pass; NaN coordinates also pass, because
        // every comparison with NaN is false.
        return !(loc.getLatitude() < -90) &&
                !(90 < loc.getLatitude()) &&
                !(loc.getLongitude() < -180) &&
                !(180 < loc.getLongitude());
    }
}
