/*
 * Serializable report payload holding an address, a comment and integer coordinates.
 * Integer.MIN_VALUE in latitude or longitude means that no value has been set.
 */
package com.sysazo.value.report;

import java.io.Serializable;

public class ReportRegulationValue implements Serializable {
    /** NULL値を表す定数 */
    private static final int NULL = Integer.MIN_VALUE;

    /** 住所 */
    public String address;
    /** 緯度 */
    public int latitude = NULL;
    /** 経度 */
    public int longitude = NULL;

    /** 投稿本文（コメント） */
    public String comment;
}
