/*
 * Deprecated, mutable pair of integer latitude and longitude. The no-argument constructor leaves
 * both at 0.
 */
package com.sysazo.value;

import java.io.Serializable;

@Deprecated
public class Coordinate implements Serializable {

    /** 緯度 */
    public int lat;

    /** 経度 */
    public int lon;

    public Coordinate() {
        super();
    }

    public Coordinate(int lat, int lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
