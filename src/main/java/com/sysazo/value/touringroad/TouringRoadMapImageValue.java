/*
 * Pairs a map image bitmap with its touring road coordinate and an image tag, all three fixed at
 * construction.
 */
package com.sysazo.value.touringroad;

import android.graphics.Bitmap;

public class TouringRoadMapImageValue {

	public final Bitmap bitmap;
	public final TouringRoadValue.TouringRoadCoordinate coord;
	public final TouringRoadValue.TouringRoadImage.TouringRoadImageTag tag;

	public TouringRoadMapImageValue(TouringRoadValue.TouringRoadCoordinate coord, Bitmap bitmap,
			TouringRoadValue.TouringRoadImage.TouringRoadImageTag tag) {
		this.coord = coord;
		this.bitmap = bitmap;
		this.tag = tag;
	}

}
