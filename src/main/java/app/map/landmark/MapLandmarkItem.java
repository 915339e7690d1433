/*
 * Holds the drawing state of one landmark annotation. It keeps the annotation itself, a geo
 * location built from its mark's latitude and longitude, and a screen-position vector built from
 * the annotation's position x and y. The texture and the visibility flag are mutable and start as
 * null and false.
 */
package app.map.landmark;

import app.mapannotation.MarkAnnotation;
import app.mapicon.Texture;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

/**
 * ランドマークアノテーションの描画状態保持用クラス。
 */
public final class MapLandmarkItem {

	/**
	 * ソースとなるアノテーション。
	 */
	public final MarkAnnotation source;

	/**
	 * ランドマークの位置情報。
	 */
	public final NTGeoLocation location;

	/**
	 * 画面上の位置のキャッシュ。
	 */
	public final NTVector2 screenPosition;

	/**
	 * 描画状態。
	 */
	public Texture renderState = null;

	/**
	 * 表示状態かどうか。
	 */
	public boolean visible;

	/**
	 * インスタンス作成。
	 */
	public MapLandmarkItem(final MarkAnnotation annotation) {
		super();
		source = annotation;
		location = new NTGeoLocation(
			annotation.mark.getLat(),
			annotation.mark.getLon());
		screenPosition = new NTVector2(
			annotation.position.x,
			annotation.position.y);
	}
}
