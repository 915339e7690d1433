package com.sysazo.value;

import com.sysazo.value.spotdetail.Tourism;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * スポット情報。
 */
public class SpotInfo implements Serializable {

    /**
     * スポット情報(詳細)。
     */
    public SpotValue spot;

    /**
     * ガソリン価格情報。
     */
    public GasPriceValue gasPrice;

    /**
     * 他アプリ連携情報。
     */
    public List<AffiliateInfo> affiliateInfoList = new ArrayList<AffiliateInfo>();

    /**
     * 観光スポットに関する情報
     */
    public List<Tourism> tourismList = new ArrayList<Tourism>();
}
