/*
 * Serializable holder for one level of an address, with its level, name, code and reading.
 */
package com.sysazo.value;

import java.io.Serializable;

public class AddressItem implements Serializable {

    /** 住所の単位が、都道府県だったり市区町村だったりなレベル */
    public String level;

    /** 住所の単位としての名称 */
    public String name;

    /** コード */
    public String code;

    /** 住所の単位の読み */
    public String ruby;
}
