/*
 * Holds one timestamped position fix with its accuracy and altitude and makes it parcelable.
 * writeToParcel and the parcel constructor must keep the same field order. Subclasses extend both
 * by writing and reading their own fields after these.
 */
package com.sysazo.components.sensor.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * GPSから取得した位置情報を表すクラス。
 *
 */
public class NTSensorLocation implements Parcelable {

    /** 位置情報取得時刻。 */
    public long time;

    /** 緯度経度 */
    public NTGeoLocation location;

    /** 水平精度。 */
    public float horizontalAccuracy;

    /** 鉛直精度。 */
    public float verticalAccuracy;

    /** 高度。 */
    public double altitude;

    /**
     * コンストラクタ。
     */
    public NTSensorLocation() {
        // time starts at -1, and both accuracies and the altitude start at Integer.MAX_VALUE
        // (2147483647), which becomes 2.14748365E9 when stored as a float.
        time = -1;
        location = null;
        horizontalAccuracy = Integer.MAX_VALUE;
        verticalAccuracy = Integer.MAX_VALUE;
        altitude = Integer.MAX_VALUE;
        location = new NTGeoLocation();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeLong(time);
        parcel.writeParcelable(location, flag);
        parcel.writeFloat(horizontalAccuracy);
        parcel.writeFloat(verticalAccuracy);
        parcel.writeDouble(altitude);
    }

    public static final Creator<NTSensorLocation> CREATOR = new Creator<NTSensorLocation>() {
        @Override
        public NTSensorLocation createFromParcel(Parcel parcel) {
            return new NTSensorLocation(parcel);
        }

        @Override
        public NTSensorLocation[] newArray(int i) {
            return new NTSensorLocation[i];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes: a long, a parcelable, two floats, then a
     * double. Any change must be matched there and in subclasses that read after it.
     */
    public NTSensorLocation(Parcel parcel) {
        time = parcel.readLong();
        // The NTGeoLocation class loader lets the parcel rebuild that type, and a location written
        // as null reads back as null.
        location = parcel.readParcelable(NTGeoLocation.class.getClassLoader());
        horizontalAccuracy = parcel.readFloat();
        verticalAccuracy = parcel.readFloat();
        altitude = parcel.readDouble();
    }

    /**
     * フィールドを初期化しないコンストラクタ。
     */
    public NTSensorLocation(int i) {}
}
