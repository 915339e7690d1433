/*
 * Serializable address result holding a code, name, postal code, coordinate, its per-level
 * AddressItem parts and type strings. Gson reads postalCode from the JSON key postal_code.
 */
package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressValue implements Serializable {

    /** コード */
    public String code;

    /** 名称 */
    public String name;

    /** 郵便番号 */
    @SerializedName("postal_code")
    public String postalCode;

    /** 座標 */
    public Coordinate coord;

    /** 住所（集合） */
    public List<AddressItem> address;

    /** 種別 */
    public List<String> types;
}
