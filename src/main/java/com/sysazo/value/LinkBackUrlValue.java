/*
 * Serializable set of top, coupon and online-reservation URLs for an affiliate link.
 */
package com.sysazo.value;

import java.io.Serializable;

public class LinkBackUrlValue implements Serializable{
    /** SPトップURL */
    public String top_url;

    /** SP事業者クーポンURL */
    public String coupon_url;

    /** SPオンライン予約URL */
    public String reserve_url;
}
