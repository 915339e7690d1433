/*
 * Immutable pairing of a timestamp with processed sensor data, kept together as one value.
 */
package com.sysazo.components.positioning2.location;

public final class TimestampedSensorData {

    public final long timestamp;

    /**
     * 加工済みセンサーデータ
     */
    public final NTAnalyzedSensorData sensorData;

    public TimestampedSensorData(long timestamp, NTAnalyzedSensorData sensorData) {
        this.timestamp = timestamp;
        this.sensorData = sensorData;
    }
}
