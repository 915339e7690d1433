/*
 * Serializable announce response. It holds a result code and message, update and visibility flags,
 * a news version and purchase id, and nested feature, affiliate, area, ads, launch-popup and
 * tunnel data. The three boolean flags start false when an instance is constructed.
 */
package com.sysazo.value;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * アナウンスの結果、バージョン情報
 */
public class AnnounceInfoValue implements Serializable {

    /** アナウンス結果 */
    public ResultValue result;

    /** 強制アップデート用判定（true=アップデートが必要、false=アップデートが不要） */
    public boolean forceUpdate = false;

    /** アップデートでの注意事項表示判定（true=注意事項を表示、false=注意事項は非表示） */
    public boolean noteVisible = false;

    /** マイレージ機能開放判定（true=マイレージ機能解放、false=マイレージ機能は閉鎖） */
    public boolean mileageVisible = false;

    /** ニュースバージョン */
    public String newsversion;

    /** 購入ID */
    public String purchaseId;

    /** 機能情報 */
    public FeatureValue feature;

    /** アフィリエイト情報 */
    public AffiliateValue affiliate;

    /** エリア機能情報 */
    public AreaFeatureValue areaFeature;

    /** 広告用情報 */
    public AdsValue ads;

    /** 起動時ポップアップ用情報 */
    public List<LaunchPopup> launchPopup;

    /** トンネル情報 */
    public List<AvoidTunnel> avoidTunnelList;

    /**
     * AffiliateValue, AreaFeatureValue, FeatureValue, FeatureEntrance and ResultValue are
     * non-static inner classes. Each instance therefore holds a reference to an enclosing
     * AnnounceInfoValue, and Java serialization writes that outer object along with it.
     */
    public class AffiliateValue implements Serializable {
        public boolean flg = false;
        public String type;
    }

    public class AreaFeatureValue implements Serializable {
        public String webUrl;
        public String title;
    }

    public class FeatureValue implements Serializable {
        public String startUpTime;
        public FeatureEntrance entrance;
    }

    public class FeatureEntrance implements Serializable {
        public String message;
        public String imgUrl;
        public String webUrl;
    }

    public class ResultValue implements Serializable {
        public String code;

        public String message;
    }

    /**
     * This class is static nested, unlike the classes above. Its three banner lists start empty
     * rather than null when an instance is constructed.
     */
    public static class AdsValue implements Serializable {
        /** PrimaryBanner */
        public List<AdsInfoValue> primaryBanner = new ArrayList<>();
        /** SecondaryBanner */
        public List<AdsInfoValue> secondaryBanner = new ArrayList<>();
        /** MapBanner */
        public List<AdsInfoValue> mapBanner = new ArrayList<>();
    }

    public static class AdsInfoValue implements Serializable {
        public String id;
        public String imgUrl;
        public String deepLink;
    }

    /** 起動時ポップアップ情報 */
    public static class LaunchPopup implements Serializable {
        public String title;
        public String url;
        public String campaignId;
        /**
         * Popup area bounds are held as int minimum and maximum latitude and longitude.
         */
        public LaunchPopupArea launchPopupArea;
    }

    /** 起動時ポップアップ表示エリア */
    public static class LaunchPopupArea implements Serializable {
        public int maxLat;
        public int minLon;
        public int minLat;
        public int maxLon;
    }

}
