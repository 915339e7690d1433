/*
 * Adds GPS readings (provider, satellite count, heading, speed and their accuracies) to the base
 * sensor location and makes them parcelable. The parcel constructor restores only the parent
 * fields, so CREATOR reads this class's seven fields afterwards in the order writeToParcel wrote
 * them.
 */
package com.sysazo.components.sensor.gps;

import android.os.Parcel;

import com.sysazo.components.sensor.location.NTSensorLocation;

/**
 * GPSから取得した位置情報を表すクラス。
 *
 */
public class NTGPSData extends NTSensorLocation {

    /** プロバイダ名。 */
    public String provider;

    /** 捕捉衛星数。 */
    public int satelliteCount;

    /** 方位角。 */
    public float heading;

    /** 速度。 */
    public float speed;

    /** 方位角の精度。 */
    public float bearingAccuracy;

    /** 速度の精度。 */
    public float speedAccuracy;

    /** 水平精度の段階 (0: 64m以内, 1: 256m以内, 4: それ以上)。 */
    public int accuracyLevel;

    /**
     * The parent constructor sets the base fields to their unset defaults, while this class's own
     * fields keep the Java defaults of null and 0.
     */
    public NTGPSData() {}

    /**
     * 親クラスのフィールドを初期化しないコンストラクタ。
     */
    public NTGPSData(int i) {
        // super(0) also leaves the parent fields at Java defaults, so time is 0 and location stays
        // null.
        super(0);
    }

    public NTGPSData(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // Parent fields are written first, then these seven in a fixed order. CREATOR must read them
        // back in exactly this order.
        super.writeToParcel(parcel, flag);
        parcel.writeString(provider);
        parcel.writeInt(satelliteCount);
        parcel.writeFloat(heading);
        parcel.writeFloat(speed);
        parcel.writeFloat(bearingAccuracy);
        parcel.writeFloat(speedAccuracy);
        parcel.writeInt(accuracyLevel);
    }

    public static final Creator<NTGPSData> CREATOR = new Creator<NTGPSData>() {
        @Override
        public NTGPSData createFromParcel(Parcel parcel) {
            // This reads the parent fields, which leaves the parcel positioned at provider for the
            // reads below.
            NTGPSData gpsData = new NTGPSData(parcel);
            gpsData.provider = null;
            gpsData.satelliteCount = 0;
            gpsData.heading = -1;
            gpsData.speed = -1;
            gpsData.bearingAccuracy = -1;
            gpsData.speedAccuracy = -1;
            gpsData.provider = parcel.readString();
            gpsData.satelliteCount = parcel.readInt();
            gpsData.heading = parcel.readFloat();
            gpsData.speed = parcel.readFloat();
            gpsData.bearingAccuracy = parcel.readFloat();
            gpsData.speedAccuracy = parcel.readFloat();
            // accuracyLevel is read last because it was written last, and it is the only field
            // without an earlier default assigned in this method.
            gpsData.accuracyLevel = parcel.readInt();
            return gpsData;
        }

        @Override
        public NTGPSData[] newArray(int i) {
            return new NTGPSData[i];
        }
    };
}
