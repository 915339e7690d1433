/*
 * Holds the result for one spot icon: integer latitude and longitude, provider and spot ids, and a
 * label. It also carries other text such as address, phone, caption and contents, optional speed
 * camera or police trap data, detail keys and categories. It is a Serializable holder with public
 * fields and no logic.
 */
package com.sysazo.value;

import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixPoliceTrap;
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixSpeedCamera;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * スポットアイコンの結果。
 */
public class SpotIconValue implements Serializable {

    /**
     * スポット緯度。
     */
    public int lat;

    /**
     * スポット経度。
     */
    public int lon;

    /**
     * プロバイダID。
     */
    public String provId;

    /**
     * スポットID。
     */
    public String spotId;

    /**
     * スポットラベル。
     */
    public String name;

    /**
     * 以下はスポットラベル以外。
     */
    public String realTimeInfo;
    /**
     * Like realTimeInfo, address and phone belong to the non-label group named in the comment
     * above, and any of these fields may be null.
     */
    public String address;
    public String phone;

    /**
     * 補足情報。
     */
    public String caption;

    /**
     * スポット固有情報(座標スポット等)
     */
    public Map<String, String> detailKeys;

    /**
     * スポット情報
     */
    public String contents;

    /**
     * オービス.
     */
    public NTElnoRixSpeedCamera speedCamera;

    /**
     * ネズミ捕り.
     */
    public NTElnoRixPoliceTrap policeTrap;

    /**
     * 郵便番号
     */
    public String postalCode;

    /**
     * カテゴリ
     */
    public List<String> categories;

}
