/*
 * Describes one 3D landmark model and draws it on the tile map. The GLB model is built from
 * modelData on the first render, then drawn at its ground position with a scale adjusted by
 * scaleForZoomLevel and a rotation relative to the camera. getScreenBounds widens the bounds
 * rectangle by a zoom-dependent margin and also stores zoomFactor, which ShadowLandmarkLayer reads
 * right after calling it.
 */
package app.map.shadow;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import map.render.gl.GraphicContext;
import app.map.view.GlTileCamera;

public final class ShadowLandmark {

	/** モデルデータ. */
	public byte[] modelData;

	/** GLBモデル. */
	public NTNvGlb glbModel;

	/** マップ座標での位置. */
	public NTGeoLocation position;

	/** 表示範囲. */
	public NTGeoRect bounds;

	/** スケール. */
	public float scale;

	/** 方位. */
	public float heading;

	/** ズーム係数. */
	public float zoomFactor;

	/** 表示許可される最小ズーム. */
	public float minZoomLevel;

	/** 表示許可される最大ズーム. */
	public float maxZoomLevel;

	/** メッシュスケールに応じてスケールを変換する. */
	public static float scaleForZoomLevel(final int meshZoom, final float scale) {
		// CHECKSTYLE:SKIP
		switch (meshZoom) {
		// Each mesh zoom from -4 to 3 has a fixed divisor; e.g. meshZoom 3 with scale 10 gives
		// 2.0, and any other meshZoom returns scale unchanged.
		case -4:
			return scale / 36000.0f;
		case -3:
			return scale / 12000.0f;
		case -2:
			return scale / 4000.0f;
		case -1:
			return scale / 2000.0f;
		case 0:
			return scale / 400.0f;
		case 1:
			return scale / 66.666664f;
		case 2:
			return scale / 16.666666f;
		case 3:
			return scale / 5.0f;
		default:
			return scale;
		}
	}

	/**
	 * 描画.
	 */
	public final void render(final GraphicContext context, final GlTileCamera camera) {
		// While creation yields null, it is retried on every call and the method returns without
		// drawing.
		if (glbModel == null) {
			glbModel = NTNvGlb.Companion.create(modelData);
		}
		final NTNvGlb model = glbModel;
		if (model == null) {
			return;
		}
		model.setShadowReceiveEnabled(true);
		final PointF worldPosition = camera.worldToGround(position);
		final float modelScale = this.scale * scaleForZoomLevel(camera.getMeshScale(), camera.getMeshZoom());
		// Rotation is relative to the camera heading: heading 90 with camera direction 30 gives
		// 60.
		final float worldRadian = heading - camera.getDirection();
		model.render(context, camera, worldPosition, modelScale, worldRadian, 0.0f);
	}

	/**
	 * 表示領域を取得する.
	 * @param camera カメラ
	 * @return 領域
	 */
	public final RectF getScreenBounds(final GlTileCamera camera) {
		// This assignment persists; drawShadows multiplies the landmark scale by zoomFactor after
		// calling this method.
		zoomFactor = NTNvTile.calcZoom(4, maxZoomLevel, camera.getTileSize());
		final float mapZoom = 1.0f / scaleForZoomLevel(camera.getMeshScale(), camera.getMeshZoom()) * zoomFactor - 1.0f;
		final float dx = bounds.getDelataLon() / 2 * mapZoom;
		final float dy = bounds.getDeltaLan() / 2 * mapZoom;
		return new RectF(
			bounds.mMinLocation.x - dx,
			bounds.mMinLocation.y - dy,
			bounds.mMaxLocation.x + dx,
			bounds.mMaxLocation.y + dy);
	}
}
