/*
 * Draws the shadow landmarks queued in pendingLandmarks on each frame. onDraw is synchronized on
 * the layer and calls drawShadows, which copies the pending list into visibleLandmarks while
 * holding the pending list's own lock, so the copy is consistent only if writers lock that same
 * list. Landmarks above their max zoom are drawn in full through ShadowLandmark.render, and those
 * within their zoom range are drawn once drawQueue accepts their bounds. Touch events are not
 * consumed, and the lifecycle hooks do nothing.
 */
package app.map.shadow;

import android.graphics.PointF;

import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;

import java.util.Iterator;
import java.util.LinkedList;

import map.render.gl.GraphicContext;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import maps.util.RectCollection;
import app.render.base.InputHandler;
import app.bike.map.TouchEvent;

/**
 * ランドマーク影.
 */
public final class ShadowLandmarkLayer extends InputHandler {

	/** 影を透過する際の透過度. */
	public final float alpha = 0.86f;

	/** 影の濃さ. */
	public final float shadowDarkness = 0.4f;

	/** 表示保留のランドマーク. */
	public final LinkedList pendingLandmarks = new LinkedList();

	/** 表示中のランドマーク. */
	public final LinkedList visibleLandmarks = new LinkedList();

	/** 描画用のランドマーク. */
	public final RectCollection drawQueue = new RectCollection(256);

	/**
	 * コンストラクタ.
	 */
	public ShadowLandmarkLayer(final MapContext2 env) {
		super(env);
	}

	@Override
	public final void onAttach(final GraphicContext context) {
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void onUnload() {
	}

	@Override
	public final synchronized void onDraw(final GraphicContext context, final MapContext2 env) {
		drawShadows(context, env, false);
	}

	@Override
	public final boolean dispatchEvent(final TouchEvent event) {
		return false;
	}

	/**
	 * 影の描画.
	 */
	public final void drawShadows(final GraphicContext context, final MapContext2 env, boolean draw3d) {
		// This returns before anything is cleared, so visibleLandmarks and drawQueue keep their
		// previous contents when nothing is pending.
		if (pendingLandmarks.isEmpty()) {
			return;
		}
		final GlTileCamera camera = env.tileCamera;
		camera.setProjectionPerspective();

		final float zoomLevel = camera.getTileZoomLevel();
		synchronized (pendingLandmarks) {
			visibleLandmarks.clear();
			visibleLandmarks.addAll(pendingLandmarks);

			drawQueue.clear();

			if (alpha == 0f) {
				return;
			}
			// Elements are cast to ShadowLandmark, so the raw lists must hold only that type.
			for (final Iterator<ShadowLandmark> it = visibleLandmarks.iterator(); it.hasNext();) {
				final ShadowLandmark data = it.next();
				final NTNvGlb model = data.glbModel;
				if (model != null) {
					model.setAlpha(alpha);
				}

				// Below minZoomLevel the landmark is skipped, but its alpha has already been set.
				if (data.minZoomLevel > zoomLevel) {
					continue;
				}
				if (data.maxZoomLevel < zoomLevel) {
					data.render(context, camera);
					continue;
				}
				// When draw3d is true, every in-range landmark is skipped. Otherwise
				// getScreenBounds runs first and refreshes zoomFactor, which the worldScale below
				// depends on.
				if (draw3d || !drawQueue.tryAdd(data.getScreenBounds(camera), null)) {
					continue;
				}
				if (model != null) {
					model.setShadowReceiveEnabled(false);
					final PointF worldPosition = camera.worldToGround(data.position);
					final float worldScale = data.scale * data.zoomFactor;
					final float worldRadian = data.heading - camera.getDirection();
					// For example, a tilt of 30 gives an offset of 15, and a tilt of 45 or more
					// gives 0.
					if (45.0f > camera.getTilt()) {
						// チルトが45度未満の場合は高さを補正する.
						final float tiltZoffset = 45.0f - camera.getTilt();
						model.render(context, camera, worldPosition, worldScale, worldRadian, tiltZoffset);
					} else {
						model.render(context, camera, worldPosition, worldScale, worldRadian, 0.0f);
					}
				}
			}
		}
	}
}
