/*
 * Map layer that draws a weather grid through its grid weather renderer on every frame and returns
 * false for every touch event. onDraw and applyColors are synchronized on the overlay, so a color
 * update never lands in the middle of a draw. onDestroy releases the renderer.
 */
package app.overlay2;

import android.graphics.Color;

import app.bike.map.TouchEvent;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;
import com.sysazo.components.map3.render.ndk.gl.gridweather.NTNvGridWeatherRenderer;
import map.render.gl.GraphicContext;
import map.traffic.WeatherCondition;

import java.util.Map;

public final class WeatherGridOverlay extends InputHandler {
    public WeatherGridOverlay(RenderEnvironment camera) {
        super(camera);
        weatherRenderer = new NTNvGridWeatherRenderer();
    }
    public NTNvGridWeatherRenderer weatherRenderer;

    @Override public void onAttach(GraphicContext context) {
    }

    @Override public synchronized void onDraw(GraphicContext gl, MapContext2 state) {
        // A true result from draw asks for another refresh.
        boolean changed = weatherRenderer.draw(gl, state.tileCamera, false);
        if (changed) this.requestRefresh();
    }

    @Override public boolean dispatchEvent(TouchEvent event) {
        return false;
    }

    /**
     * Each condition's code picks the renderer slot, and its ARGB color is split into channels;
     * for example, 0x80FF0000 sets alpha 128, red 255, green 0, blue 0.
     */
    public synchronized void applyColors(Map<WeatherCondition, Integer> colors) {
        for (Map.Entry<WeatherCondition, Integer> entry : colors.entrySet()) {
            int value = entry.getValue();
            int intensity = entry.getKey().code;
            weatherRenderer.setColor(intensity,
                Color.alpha(value),
                Color.red(value),
                Color.green(value),
                Color.blue(value)
            );
        }
    }

    @Override public void onDestroy() {
        weatherRenderer.destroy();
    }

    @Override public void onUnload() {
    }
}
