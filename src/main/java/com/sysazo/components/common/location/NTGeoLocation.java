package com.sysazo.components.common.location;

import android.graphics.Point;
import android.os.Parcel;

/**
 * A latitude and longitude kept in milliseconds of arc (3,600,000 to a degree), as a Point whose
 * x is the longitude and y the latitude. The int constructors and setters take milliseconds,
 * latitude first; the double ones take degrees. A location whose coordinates are both 0 holds no
 * value.
 */
public class NTGeoLocation extends Point implements java.io.Serializable {

    public static final double MILLISEC_PER_DEGREE = 3600000.0;

    public NTGeoLocation() {
    }

    public NTGeoLocation(int latitudeMillSec, int longitudeMillSec) {
        set(latitudeMillSec, longitudeMillSec);
    }

    public NTGeoLocation(double latitude, double longitude) {
        set(latitude, longitude);
    }

    public NTGeoLocation(NTGeoLocation location) {
        set(location);
    }

    protected NTGeoLocation(Parcel in) {
        y = in.readInt();
        x = in.readInt();
    }

    /** Point keeps its coordinates out of Java serialization (a saved route section holds locations): written here. */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeInt(y);
        out.writeInt(x);
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException {
        set(in.readInt(), in.readInt());
    }

    public static int toMillSec(double degrees) {
        return (int) Math.round(degrees * MILLISEC_PER_DEGREE);
    }

    @Override
    public void set(int latitudeMillSec, int longitudeMillSec) {
        y = latitudeMillSec;
        x = longitudeMillSec;
    }

    public void set(double latitude, double longitude) {
        y = toMillSec(latitude);
        x = toMillSec(longitude);
    }

    /**
     * Copies the other location; null clears this one.
     */
    public void set(NTGeoLocation location) {
        if (location == null) {
            clear();
            return;
        }
        y = location.y;
        x = location.x;
    }

    public void clear() {
        y = 0;
        x = 0;
    }

    public boolean existValue() {
        return y != 0 || x != 0;
    }

    public int getLatitudeMillSec() {
        return y;
    }

    public int getLongitudeMillSec() {
        return x;
    }

    public void setLatitudeMillSec(int latitudeMillSec) {
        y = latitudeMillSec;
    }

    public void setLongitudeMillSec(int longitudeMillSec) {
        x = longitudeMillSec;
    }

    public double getLatitude() {
        return y / MILLISEC_PER_DEGREE;
    }

    public double getLongitude() {
        return x / MILLISEC_PER_DEGREE;
    }

    public void setLatitude(double latitude) {
        y = toMillSec(latitude);
    }

    public void setLongitude(double longitude) {
        x = toMillSec(longitude);
    }

    @Override
    public String toString() {
        return "NTGeoLocation(" + y + ", " + x + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(y);
        dest.writeInt(x);
    }

    public static final Creator<NTGeoLocation> CREATOR = new Creator<NTGeoLocation>() {
        @Override
        public NTGeoLocation createFromParcel(Parcel in) {
            return new NTGeoLocation(in);
        }

        @Override
        public NTGeoLocation[] newArray(int size) {
            return new NTGeoLocation[size];
        }
    };
}
