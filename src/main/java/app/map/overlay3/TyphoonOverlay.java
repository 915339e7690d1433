/*
 * Builds what one typhoon needs for drawing from a parameter object. It sets up a native renderer
 * holding the center, swept paths, storm and gale areas and forecast circles. It also adds an
 * optional icon, a number label placed under the icon, and a time label for each dated forecast.
 * Coordinates come as integer lists read by toLocation, and radii in kilometers are multiplied by
 * 1000 before reaching the renderer. TyphoonLayer reads the public fields each frame.
 */
package app.map.overlay3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import billboard.BillboardLayer;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonForecastData;
import com.sysazo.components.map3.render.ndk.gl.typhoon.NTNvGLTyphoon;
import com.sysazo.components.map3.render.ndk.gl.typhoon.NTNvTyphoonForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import map.traffic.AnchorPosition;
import map.traffic.LoggingPauseListener;
import map.traffic.RouteSearch;

public final class TyphoonOverlay {

    /**
     * Time zone applied to whichever formatter renders forecast labels.
     */
    public static final TimeZone TOKYO_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    public final NTNvGLTyphoon typhoonRenderer;
    public final String label;
    public final RouteSearch period;
    public final NTGeoLocation center;
    public final ArrayList forecastLabels;
    public LoggingPauseListener kind;
    public final SimpleDateFormat dateFormat;
    public TextOverlay centerLabel;
    public ResourceOverlay typhoonIcon;

    public TyphoonOverlay(TyphoonOverlayParams params) {
        // Fallback label format used when params.dateFormat is null; Locale.US keeps the digits
        // ASCII.
        dateFormat = new SimpleDateFormat("d日H時", Locale.US);
        Context context = params.context;
        float density = context.getResources().getDisplayMetrics().density;
        List<Integer> list = params.centerCoordinates;
        NTDatum nTDatum = params.datum;
        // The center is null when centerCoordinates is null or has fewer than two values; the icon
        // and label overlays then have no location and draw nothing.
        center = toLocation(list, nTDatum);
        label = params.label;
        period = params.period;
        NTNvGLTyphoon gLTyphoonRenderer = new NTNvGLTyphoon(center);
        typhoonRenderer = gLTyphoonRenderer;
        gLTyphoonRenderer.setLineWidth(3.0f * density);
        forecastLabels = new ArrayList();
        LoggingPauseListener kind = params.kind;
        // The icon and number label are built only when kind is set; otherwise typhoonIcon and
        // centerLabel stay null, and TyphoonLayer skips null ones.
        if (kind != null) {
            this.kind = kind;
            int iconResourceId = params.iconResourceId;
            typhoonIcon = new ResourceOverlay(context, center);
            typhoonIcon.resourceId = iconResourceId;
            Integer number = params.number;
            // A number label is made only for kind TYPHOON and a non-null number.
            if (number != null && this.kind == LoggingPauseListener.TYPHOON) {
                NTGeoLocation location = center;
                String numberFormat = params.numberFormat;
                if (numberFormat == null) {
                    // The default format appends 号 to the number, so 5 becomes 5号.
                    numberFormat = "%d号";
                }
                centerLabel = new TextOverlay(context, location, String.format(numberFormat, number));
                centerLabel.anchor.setAnchorPosition(AnchorPosition.TOP);
                TextOverlay textOverlay = centerLabel;
                textOverlay.backgroundPaint.setColor(Color.TRANSPARENT);
                textOverlay.dirty = true;
                TextOverlay textOverlay2 = centerLabel;
                // White text with a colored outline; setColors also raises dirty.
                textOverlay2.setColors(Color.WHITE, -12698050);
                float textSize = 16.0f * density;
                // The size is set on both paints so the outline and fill measure the same.
                textOverlay2.fillPaint.setTextSize(textSize);
                textOverlay2.strokePaint.setTextSize(textSize);
                textOverlay2.dirty = true;
                // The icon is decoded only to read its height, then recycled; a failed decode
                // counts as height 0.
                Bitmap createBitmap = typhoonIcon.createBitmap(typhoonIcon.context);
                int height = createBitmap == null ? 0 : createBitmap.getHeight();
                if (createBitmap != null) {
                    createBitmap.recycle();
                }
                // アイコンの下にラベルを表示する
                NTVector2 offset = new NTVector2(0.0f, density * 4.0f + height / 2.0f);
                // The label sits 4 dp plus half the icon height below the point: at density 2 with
                // a 40 px icon, 8 + 20 = 28 px.
                BillboardLayer labelAnchor = centerLabel.anchor;
                NTVector2 currentOffset = labelAnchor.offset;
                if (!currentOffset.equals(offset)) {
                    currentOffset.set(offset);
                    // The offset is copied and applyState is called only when the value actually
                    // changes.
                    labelAnchor.applyState();
                }
            }
        }
        List<List<Integer>> sweptPaths = params.sweptPaths;
        if (sweptPaths != null) {
            for (List<Integer> sweptPath : sweptPaths) {
                // Each swept path becomes one location; a path with fewer than two values passes
                // null.
                typhoonRenderer.addSweptPath(toLocation(sweptPath, nTDatum));
            }
        }
        List<Integer> stormCoordinates = params.stormCoordinates;
        if (stormCoordinates != null && params.stormRadiusKm != null) {
            // An area is set only when both coordinates and radius are present; 150 km becomes
            // 150000.
            typhoonRenderer.setStormArea(toLocation(stormCoordinates, nTDatum), params.stormRadiusKm * 1000);
        }
        List<Integer> galeCoordinates = params.galeCoordinates;
        if (galeCoordinates != null && params.galeRadiusKm != null) {
            typhoonRenderer.setGaleArea(toLocation(galeCoordinates, nTDatum), params.galeRadiusKm * 1000);
        }
        List<NTTyphoonForecastData> forecasts = params.forecasts;
        if (forecasts != null) {
            for (NTTyphoonForecastData nTTyphoonForecastData : forecasts) {
                NTNvTyphoonForecast gLTyphoonForecast = new NTNvTyphoonForecast();
                // The center circle, and with it the time label, needs both a coordinate and a
                // radius.
                if (!(nTTyphoonForecastData.getCenterCircleCoordinate() == null || nTTyphoonForecastData.getCenterCircleRadius() == null)) {
                    NTGeoLocation location2 = toLocation(nTTyphoonForecastData.getCenterCircleCoordinate(), nTDatum);
                    Date date = nTTyphoonForecastData.getDate();
                    // A forecast without a date gets no time label, but its circles are still
                    // drawn.
                    if (date != null) {
                        SimpleDateFormat simpleDateFormat = params.dateFormat;
                        if (simpleDateFormat == null) {
                            simpleDateFormat = dateFormat;
                        }
                        // The zone is set on the formatter in use, so a caller's formatter is
                        // switched to Tokyo time as well.
                        simpleDateFormat.setTimeZone(TOKYO_ZONE);
                        String format = simpleDateFormat.format(date);
                        TextOverlay timeLabel = new TextOverlay(context, location2, format);
                        timeLabel.anchor.setAnchorPosition(AnchorPosition.TOP_LEFT);
                        timeLabel.setColors(Color.BLACK, Color.TRANSPARENT);
                        timeLabel.backgroundPaint.setColor(-1073741825);
                        timeLabel.dirty = true;
                        forecastLabels.add(timeLabel);
                    }
                    // The coordinate is converted again here, so the area and the label get
                    // separate location objects.
                    gLTyphoonForecast.setCenterArea(toLocation(nTTyphoonForecastData.getCenterCircleCoordinate(), nTDatum), nTTyphoonForecastData.getCenterCircleRadius() * 1000);
                }
                if (!(nTTyphoonForecastData.getStormCircleCoordinate() == null || nTTyphoonForecastData.getStormCircleRadius() == null)) {
                    gLTyphoonForecast.setStormArea(toLocation(nTTyphoonForecastData.getStormCircleCoordinate(), nTDatum), nTTyphoonForecastData.getStormCircleRadius() * 1000);
                }
                // Each forecast is added to the renderer, even one with neither circle set.
                typhoonRenderer.addForecast(gLTyphoonForecast);
            }
        }
    }

    /**
     * Reads index 0 as longitude and index 1 as latitude, in milliseconds of arc, since set later
     * takes latitude first. Null or fewer than two values returns null.
     */
    public static NTGeoLocation toLocation(List list, NTDatum nTDatum) {
        NTGeoLocation nTGeoLocation;
        if (list == null || list.size() < 2) {
            return null;
        }
        NTGeoLocation nTGeoLocation2 = new NTGeoLocation(((Integer) list.get(1)).intValue(), ((Integer) list.get(0)).intValue());
        // Tokyo datum points are converted through NTLocationUtil; any other datum is used as
        // given.
        if (nTDatum == NTDatum.TOKYO) {
            nTGeoLocation = NTLocationUtil.changedLocationTokyo(nTGeoLocation2);
        } else {
            nTGeoLocation = nTGeoLocation2;
        }
        int longitudeMillSec = nTGeoLocation.getLongitudeMillSec();
        // 負の経度は360度分のミリ秒を足して正の値にする
        if (longitudeMillSec < 0) {
            // For example, -500000000 becomes 796000000.
            longitudeMillSec += 1296000000;
        }
        nTGeoLocation.set(nTGeoLocation.getLatitudeMillSec(), longitudeMillSec);
        return nTGeoLocation;
    }

    /**
     * Inputs for one typhoon; context is required because its density is read at once, and the
     * other fields may be null.
     */
    public static final class TyphoonOverlayParams {
        public Context context;
        public NTDatum datum;
        public List<Integer> centerCoordinates;
        public List<List<Integer>> sweptPaths;
        public List<Integer> stormCoordinates;
        public Integer stormRadiusKm;
        public List<Integer> galeCoordinates;
        public Integer galeRadiusKm;
        public List<NTTyphoonForecastData> forecasts;
        public String label;
        public RouteSearch period;
        public LoggingPauseListener kind;
        public Integer number;
        public String numberFormat;
        public SimpleDateFormat dateFormat;
        public int iconResourceId;
    }
}
