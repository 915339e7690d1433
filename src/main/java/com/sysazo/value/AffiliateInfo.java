/*
 * Serializable affiliate entry that pairs a type string with its provider and link-back URLs.
 */
package com.sysazo.value;

import java.io.Serializable;

public class AffiliateInfo implements Serializable{
    /** アフィリエイトタイプ */
    public String type;

    /** アフィリエイトプロバイダ種別 */
    public ProviderValue provider;

    /** 予約などのリンクURL */
    public LinkBackUrlValue linkBackUrl;

}
