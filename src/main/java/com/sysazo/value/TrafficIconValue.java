package com.sysazo.value;

import java.io.Serializable;

/**
 * 渋滞情報のアイコン結果。
 */
public class TrafficIconValue implements Serializable {

    /**
     * 事象。
     */
    public String event;

    /**
     * アイコン表示番号。
     */
    public int iconID;

    /**
     * 本文情報。
     */
    public String body;
}
