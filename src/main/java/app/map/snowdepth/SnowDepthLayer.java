/*
 * Map layer that owns one snow-depth renderer, which is created with the layer and destroyed in
 * onDestroy. Each draw passes the map camera to the renderer and requests another refresh whenever
 * draw returns true. Touch events are never consumed.
 */
package app.map.snowdepth;

import com.sysazo.components.map3.render.ndk.gl.snowdepth.NTNvSnowDepthRenderer;

import map.render.gl.GraphicContext;
import app.map.view.MapContext2;
import app.map.view.RenderEnvironment;
import app.render.base.InputHandler;
import app.bike.map.TouchEvent;

public final class SnowDepthLayer extends InputHandler {

	public NTNvSnowDepthRenderer renderer;

	public SnowDepthLayer(final RenderEnvironment env) {
		super(env);
		renderer = new NTNvSnowDepthRenderer();
	}

	@Override
	public final void onAttach(final GraphicContext context) {
	}

	@Override
	public final void onDestroy() {
		renderer.destroy();
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final synchronized void onDraw(final GraphicContext context, final MapContext2 env) {
		if (renderer.draw(context, env.camera, false)) {
			requestRefresh();
		}
	}

	@Override
	public final boolean dispatchEvent(final TouchEvent event) {
		return false;
	}
}
