/*
 * Wraps road shape GeoJSON bytes, holding the array reference as given.
 */
package com.sysazo.value.touringroad;

public class TouringRoadMapShapeValue {

	public final byte[] shapeGeoJson;

	public TouringRoadMapShapeValue(byte[] shape) {
		this.shapeGeoJson = shape;
	}

}
