/*
 * Serializable saved-spot record with integer coordinates, category, phone, address, note, folder
 * and id fields. createSpotValue copies the record into a SpotValue, and getLocation wraps its
 * coordinates in an NTGeoLocation.
 */
package com.sysazo.value;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Serializable;

public class LanraZoValue implements Serializable {

    /** マイスポットのキー情報 */
    public String key;

    /** スポットの地点名 */
    public String name;

    /** データを取得した時点の座標 */
    public int latitude;

    /** データを取得した時点の座標 */
    public int longitude;

    /** 地点のカテゴリーコード */
    public String cateCode;

    /** スポットの座標からの住所 */
    public String address;

    /** 電話番号 */
    public String phone;

    /** マイスポットのメモ */
    public String note;

    /** マイスポットのフォルダ */
    public String folderId;

    /** プロバイダID */
    public String provId;

    /** スポットID */
    public String spotId;

    /** ノードID */
    public String nodeId;

    /**
     * マイスポットの値をSpotValueに変換する。
     * 
     * @param lanrazoValue マイスポットの値
     * @return SpotValue
     */
    public static SpotValue createSpotValue(LanraZoValue lanrazoValue) {
        // lanrazoValue must be non-null. Name and coordinates go through the SpotValue
        // constructor, the ids and category go through setters, and the rest are assigned
        // directly. cateCode becomes the detail category code.
        SpotValue spotValue = new SpotValue(
                lanrazoValue.name, lanrazoValue.latitude, lanrazoValue.longitude);
        spotValue.setProvId(lanrazoValue.provId);
        spotValue.setSpotId(lanrazoValue.spotId);
        spotValue.setDetailCategoryCode(lanrazoValue.cateCode);
        spotValue.nodeId = lanrazoValue.nodeId;
        spotValue.addressName = lanrazoValue.address;
        spotValue.phoneNumber = lanrazoValue.phone;
        spotValue.key = lanrazoValue.key;
        spotValue.folderId = lanrazoValue.folderId;
        spotValue.note = lanrazoValue.note;
        return spotValue;
    }

    /**
     * 座標を取得する。
     *
     * @return マイスポットが位置する座標を返す。
     */
    public NTGeoLocation getLocation() {
        // A new NTGeoLocation is built from the two ints on each call, so changing the returned
        // object does not alter these fields.
        return new NTGeoLocation(latitude, longitude);
    }

}
