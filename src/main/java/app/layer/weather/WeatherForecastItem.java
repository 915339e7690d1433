/*
 * Holds one weather forecast point together with the state needed to draw its icon. The
 * constructor fixes the zoom range at which the point may be shown. The owning layer assigns the
 * icon, heading and flip settings and may set screenPosition before calling draw. Drawing is
 * skipped until both an icon and a location exist.
 */
package app.layer.weather;

import app.map.view.GlTileCamera;
import app.mapicon.SpriteTexture;

import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData;
import com.sysazo.components.map3.type.NTZoomRange;

import map.render.gl.GraphicContext;
import map.traffic.WeatherType;

public final class WeatherForecastItem {
    public final NTLocationWeatherForecastData forecastData;
    public boolean flipIcon;
    public float headingOffset;
    public SpriteTexture icon;
    public boolean hasHeading;
    public NTVector2 screenPosition;
    public final NTZoomRange zoomRange;

    public WeatherForecastItem(NTLocationWeatherForecastData forecastData, WeatherType forecastType) {
        NTZoomRange range;
        this.forecastData = forecastData;
        this.headingOffset = 0.0f;
        this.icon = null;
        this.screenPosition = null;
        this.hasHeading = false;
        this.flipIcon = false;
        // Wind-direction items get a zoom range of 5 to 24. Other items whose rank priority is at
        // or above ORDINARY's get 8 to 24, and lower priorities get 5 to 24.
        if (forecastType == WeatherType.WIND_DIRECTION) {
            range = new NTZoomRange(5.0f, 24.0f);
        } else if (getRankPriority() >= NTLocationWeatherForecastData.NTWeatherObservationPointRank.ORDINARY.getPriority()) {
            range = new NTZoomRange(8.0f, 24.0f);
        } else {
            range = new NTZoomRange(5.0f, 24.0f);
        }
        this.zoomRange = range;
    }

    public final void draw(GraphicContext gc, GlTileCamera tileCamera) {
        float heading = 0.0f;
        if (this.icon != null && this.forecastData.getLocation() != null) {
            // The client position is computed only when none is cached, so a position set by the
            // caller beforehand is drawn as it is.
            if (this.screenPosition == null) {
                NTVector2 vector = new NTVector2();
                tileCamera.worldToClient(this.forecastData.getLocation(), vector);
                this.screenPosition = vector;
            }
            // Without a heading the icon is drawn at angle 0. With one, the camera direction is
            // added, so an offset of 90 under a camera direction of 30 gives 120.
            if (this.hasHeading) {
                heading = this.headingOffset + tileCamera.getDirection();
            }
            // flipIcon selects drawAtClient, and otherwise the icon is drawn with drawOrtho. Both
            // receive the same position and heading.
            if (this.flipIcon) {
                this.icon.drawAtClient(gc, tileCamera, this.screenPosition.x, this.screenPosition.y, heading);
            } else {
                this.icon.drawOrtho(gc, tileCamera, this.screenPosition.x, this.screenPosition.y, heading);
            }
        }
    }

    public final int getRankPriority() {
        return this.forecastData.getObservationPointRank().getPriority();
    }
}
