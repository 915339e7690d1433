package com.sysazo.components.positioning2.location;

import android.location.Location;

import java.util.ArrayList;

/**
 * 位置情報の更新通知を受け取るリスナー
 */
public interface LocationCallback2 {

    /**
     * 位置情報の更新通知を受け取る
     * @param timestamp タイムスタンプ
     * @param location 位置情報
     * @param authPeriodAccelDataList 定期通信対象データ
     * @param sensorData センサデータ
     */
    void onSensorData(
            long timestamp,
            Location location,
            ArrayList authPeriodAccelDataList,
            NTSensorData sensorData);

    /**
     * 磁気カテゴリの一覧を受け取る
     * @param magneticMapList 磁気カテゴリの一覧
     */
    void onMagneticCategories(NTMagneticCategory[] magneticMapList);

    /**
     * ステータスの変化通知を受け取る
     * @param status 変化後のステータス
     * @param hasOutdoorComplement 位置情報の補完が行われているか
     */
    void onStatusChanged(int status, boolean hasOutdoorComplement);

    void onFinished();
}
