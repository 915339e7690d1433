/*
 * Map layer that draws the temperature overlay through a native renderer and asks for another
 * frame while the renderer reports animation. It frees the renderer on destroy and lets touches
 * pass through.
 */
package map.temperature;

import com.sysazo.components.map3.render.ndk.gl.temperature.NTNvTemperatureRenderer;

import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;

import app.bike.map.TouchEvent;

import map.render.gl.GraphicContext;

import app.render.base.InputHandler;

public final class TemperatureLayer extends InputHandler {

	public NTNvTemperatureRenderer temperatureRenderer;

	public TemperatureLayer(RenderEnvironment env) {
		super(env);
		temperatureRenderer = new NTNvTemperatureRenderer();
	}

	@Override
	public final void onAttach(GraphicContext context) {}

	@Override
	public final boolean dispatchEvent(TouchEvent e) {
		return false;
	}

	@Override
	public final synchronized void onDraw(GraphicContext gl, MapContext2 mapCtx) {
		// draw returns true while the overlay is still animating, so the map keeps redrawing until
		// it settles.
		final boolean animating = temperatureRenderer.draw(gl, mapCtx.camera, false);
		if (animating) {
			requestRefresh();
		}
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final void onDestroy() {
		temperatureRenderer.destroy();
	}
}
