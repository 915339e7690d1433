/*
 * Models one spot as a mutable, Serializable RouteCreateSpotValue for route creation. The spot is
 * identified by a private spot code of the form provider-hyphen-spot, or by separate provId and
 * spotId fields. The getters derive each form from the other and cache the result back into the
 * fields, so the order of calls can change what later calls return. getRoadCategory picks a road
 * category by a fixed order of precedence: an explicit category, then a node id, then the address,
 * then the detail category code, then the first usable category code.
 */
package com.sysazo.value;

import priority.RoutePriorityType;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.value.spotdetail.SpotMarkerType;
import com.sysazo.value.spotdetail.SpotSideType;

import java.io.Serializable;
import java.util.List;

/**
 * スポット情報(詳細)。
 */
public class SpotValue implements RouteCreateSpotValue, Serializable {

    /**
     * カテゴリ識別コード：「高速・有料道路」カテゴリのコード
     */
    private static final String HIGHWAY_CATEGORY_PREFIX = "0803";

    /**
     * カテゴリ識別コード：サービスエリア、パーキングエリアのコード
     */
    private static final String SAPA_CATEGORY_PREFIX = "0804001";

    /**
     * スポット識別キー
     */
    public String folderId;

    /**
     * スポット識別キー
     */
    public String groupId;

    /**
     * スポット識別キー
     */
    public String key;

    /**
     * スポット座標。
     */
    public Coordinate coord;

    /**
     * プライベートスポットID。
     */
    @SerializedName("code")
    public String privateSpotCode;

    /**
     * スポット名
     */
    public String name;

    /**
     * スポット住所表記.
     */
    public String addressName;

    /**
     * スポット名の読み表記
     */
    @SerializedName("ruby")
    public String spotRubyName;

    /**
     * 電話番号表記。
     */
    @SerializedName("phone")
    public String phoneNumber;

    /**
     * 電話番号表記(スポット詳細以外)。
     */
    @SerializedName("displayPhone")
    public String displayPhoneNumber;

    /**
     * ノードID。
     */
    @SerializedName("id")
    public String nodeId;

    /**
     * スポットの状態
     */
    @SerializedName("open")
    public String openDate;

    /**
     * スポットカテゴリ
     */
    public List<SpotCategoryValue> categories;

    /**
     * スポットイベント
     */
    public EventInfo eventInfo;

    /**
     * スポット距離。
     */
    public int distance;

    /**
     * スポット詳細。
     */
    @SerializedName("details")
    public List<SpotDetailValue> spotDetails;

    /**
     * 交差点ID。
     */
    @SerializedName("intersectionId")
    public String intersectionId;

    /**
     * スポットタグ。
     */
    public final SpotTag spotTag = new SpotTag();

    /**
     * スポット情報の追加時刻
     */
    public long timeStamp;

    /**
     * スポット備考
     */
    public String note;

    /**
     * 地点住所コード
     */
    public String addressCode;

    /**
     * スポット郵便番号
     */
    public String postalCode;

    /**
     * 地点種別名
     */
    public List<String> types;

    /**
     * ルートに対する追従位置
     */
    public String side;

    /**
     * スポット詳細取得時のサブカテゴリコード
     */
    public String detailCategoryCode;

    /**
     * 駐車場の有無
     */
    @SerializedName("withParking")
    public boolean hasParking;

    /**
     * 個別のお店案内があるかどうか
     */
    @SerializedName("adIndividualStore")
    public boolean hasAdIndividualStore;

    /**
     * プロバイダ情報。
     */
    public ProviderValue provider;

    /**
     * エクストラ情報。
     */
    @SerializedName("extra")
    public SpotExtraValue spotExtra;

    /**
     * 道路情報。
     */
    public RoadInfoValue roadInfo;

    /**
     * 営業時間
     */
    @SerializedName("opening_hours")
    public SpotOpeningHoursValue spotOpeningHours;

    /**
     * ANDROIDの自宅・目的地バナーから自宅・目的地のスポットモデルとしてこのクラスが利用された場合の判定フラグ
     */
    private boolean mIsHomePlace;

    /**
     * The value of 'onTv'.<br>
     * テレビ映すよフラグの格納
     */
    @SerializedName("onTv")
    public boolean isTvSpot;

    /**
     * カーナビキャストプロバイダID。
     */
    private String provId;

    /**
     * カーナビキャストスポットID。
     */
    private String spotId;

    /**
     * 車区間の道路カテゴリ。
     */
    private NTCarRoadCategory mCarRoadCategory = null;

    /**
     * 出発地用の個別推奨優先条件.
     */
    private RoutePriorityType mIndividualPriority = null;

    /**
     * スポットマーカーの種類.
     */
    private SpotMarkerType mSpotMarkerType = SpotMarkerType.DEFAULT;

    /**
     * イベントID.
     */
    public String eventId;

    /**
     * 道路カテゴリー設定
     *
     * @param roadCategory NTCarRoadCategory code.
     */
    public void setRoadCategory(String roadCategory) {
        // A null string leaves the current category unchanged, and so does a non-numeric one such
        // as "abc", because the catch swallows the parse failure.
        if (roadCategory != null) {
            try {
                mCarRoadCategory = NTCarRoadCategory.getName(Integer.parseInt(roadCategory));
            } catch (NumberFormatException ex) {
                // 例外時、保持しない
            }
        }
    }

    /**
     * 道路カテゴリー設定
     *
     * @param roadCategory NTCarRoadCategory code.
     */
    public void setRoadCategory(int roadCategory) {
        // The int overload has no guard and always overwrites the stored category with the lookup
        // result.
        mCarRoadCategory = NTCarRoadCategory.getName(roadCategory);
    }

    /**
     * Constructor. Mutable class.(可変クラス)
     */
    public SpotValue() {
    }

    /**
     * コンストラクタ.
     */
    public SpotValue(String name, int latitude, int longitude) {
        this();
        this.name = name;
        // A fresh Coordinate is created here, so getLatitude, getLongitude and isSameSpot work
        // right after this constructor.
        this.coord = new Coordinate();
        this.coord.lat = latitude;
        this.coord.lon = longitude;
    }

    /**
     * コンストラクタ.
     */
    public SpotValue(String name, int latitude, int longitude, String provId, String spotId, String addressName) {
        this();
        this.name = name;
        this.coord = new Coordinate();
        this.coord.lat = latitude;
        this.coord.lon = longitude;
        // provId and spotId are kept private here. getSpotCode later joins them as provId-spotId
        // when no private spot code is set.
        this.provId = provId;
        this.spotId = spotId;
        this.addressName = addressName;
    }

    /**
     * 引数のカテゴリコードが、高速道路にあたるかを判定する.
     *
     * @param categoryCode 判定に用いるカテゴリコード
     * @return カテゴリコードが高速道路に設定されたものの場合true 違う場合false
     */
    private boolean isHighway(String categoryCode) {
        // A null code counts as not a highway, so a missing category never forces EXPRESS.
        if (categoryCode == null) {
            return false;
        }

        /* 「高速・有料道路」カテゴリであれば高速決め打ち */
        if (categoryCode.startsWith(HIGHWAY_CATEGORY_PREFIX)) {
            // This is a prefix match, so any longer code that starts with HIGHWAY_CATEGORY_PREFIX
            // also counts as a highway.
            return true;
        }

        /* サービスエリア・パーキングエリアカテゴリであれば高速決め打ち */
        if (categoryCode.startsWith(SAPA_CATEGORY_PREFIX)) {
            return true;
        }

        return false;
    }

    /**
     * ホームからきたことを登録します
     */
    public void enableHomePlace() {
        // No method in this class clears the flag, so once enabled it stays true for this
        // instance.
        mIsHomePlace = true;
    }

    @Override
    public String getAddress() {
        return addressName;
    }

    @Override
    public Coordinate getCoordinate(int size) {
        // The size argument is ignored and the same coord is always returned, which may be null.
        return coord;
    }

    @Override
    public RoutePriorityType getIndividualPriority() {
        return mIndividualPriority;
    }

    @Override
    public String getIntersectionId() {
        return intersectionId;
    }

    /**
     * This throws NullPointerException when coord is null. isSameSpot checks coord for null before
     * calling it.
     */
    public int getLatitude() {
        return coord.lat;
    }

    public int getLongitude() {
        return coord.lon;
    }

    @Override
    public String getName(int size) {
        // An empty name falls back to the address, and if both are empty the result is null. For
        // example, name "" and address "X" gives "X".
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(getAddress())) {
                return null;
            }
            return getAddress();
        }
        return name;
    }

    @Override
    public String getProvId() {
        // An explicit or already cached provId takes priority over the types and code checks
        // below.
        if (!TextUtils.isEmpty(provId)) {
            return provId;
        }
        // A null types list skips this check. A non-null list without the entry "spot" always
        // yields "".
        if (types != null) {
            if (!types.contains("spot")) {
                return "";
            }
        }
        if (TextUtils.isEmpty(privateSpotCode)) {
            return "";
        }
        // With a split limit of 2, "12-34-5" gives "12" and "34-5". The first part is cached in
        // provId, and getSpotCode also reads that field.
        String[] ids = privateSpotCode.split("-", 2);
        // If the code has no hyphen, provId is left as it was, so the empty or null value that
        // failed the first check is returned.
        if (ids.length == 2) {
            provId = ids[0];
        }
        return provId;
    }

    /**
     * 直線指定する際に使う情報を取得.<br/>
     * <br/>
     * カーナビキャストはidにnodeIdを持っているのでカーナビキャストの場合<br/>
     * ただし以下の条件に当てはまる場合は高速道路以外<br/>
     * ・スポットIDかプロバイダIDがなく住所が存在している場合
     * @return 道路カテゴリ。
     */
    @Override
    public NTCarRoadCategory getRoadCategory() {
        // A category set by setRoadCategory overrides every derived rule below.
        if (mCarRoadCategory != null) {
            return mCarRoadCategory;

        } else if (!TextUtils.isEmpty(nodeId)) {
            // nodeIDがついていたらカーナビキャストのスポット
            return NTCarRoadCategory.ORDINARY_UNWARRANTED;

        } else if (TextUtils.isEmpty(getSpotId()) || TextUtils.isEmpty(getProvId())) {
            // 住所情報があるやつ
            if (!TextUtils.isEmpty(postalCode)) {
                // This rule applies when either id is missing and a postal code is present. The
                // getSpotId and getProvId calls above can cache ids as a side effect. Without a
                // postal code the method falls through to the category checks.
                return NTCarRoadCategory.ORDINARY_UNWARRANTED;
            }

        }

        /* 詳細取得時にカテゴリが選択されていた場合はカテゴリコードを評価する */
        if (detailCategoryCode != null) {
            // Once detailCategoryCode is non-null it decides alone: a highway prefix gives EXPRESS
            // and anything else gives ORDINARY_UNWARRANTED, and categories are never consulted.
            if (isHighway(detailCategoryCode)) {
                /* 高速道路の場合は高速道路と判断する */
                return NTCarRoadCategory.EXPRESS;
            } else {
                /* 高速道路でない場合は何も評価しない */
                return NTCarRoadCategory.ORDINARY_UNWARRANTED;
            }
        }

        // Only the first category with a non-null code decides, and later entries are never
        // examined. For example, codes [null, "0803..."] give EXPRESS, while ["0100", "0803..."]
        // give ORDINARY_UNWARRANTED.
        if (categories != null) {
            for (SpotCategoryValue category : categories) {
                if (category.code != null) {
                    if (isHighway(category.code)) {
                        /* 高速道路の場合は高速道路と判断する */
                        return NTCarRoadCategory.EXPRESS;
                    } else {
                        /* 高速道路でない場合は何も評価しない */
                        return NTCarRoadCategory.ORDINARY_UNWARRANTED;
                    }
                }
            }
        }

        // NONE results when nothing above decided, such as when there is no node id, both ids are
        // present and every category code is null.
        return NTCarRoadCategory.NONE;
    }

    /**
     * スポット向きの文字列リソースを取得
     *
     * @return スポット向きの文字列リソース
     */
    public int getSideText() {
        // Only the exact strings "left" and "right" are matched; null or any other value maps to
        // the center text.
        if ("left".equals(side)) {
            return R.string.spot_detail_side_left;
        }
        if ("right".equals(side)) {
            return R.string.spot_detail_side_right;
        }
        return R.string.spot_detail_side_center;
    }

    /**
     * スポット向きを取得
     *
     * @return スポット向き
     */
    public SpotSideType getSideType() {
        return SpotSideType.from(side);
    }

    @Override
    public String getSpotCode() {
        // Unlike getProvId and getSpotId, the types check runs first here, so a non-spot type
        // gives "" even when provId and spotId are set.
        if (types != null) {
            if (!types.contains("spot")) {
                return "";
            }
        }
        if (TextUtils.isEmpty(privateSpotCode)) {
            if (!TextUtils.isEmpty(spotId) && !TextUtils.isEmpty(provId)) {
                // The joined code is cached in privateSpotCode, so later getProvId and getSpotId
                // calls can split it back. A non-empty code is never rebuilt after setProvId or
                // setSpotId.
                privateSpotCode = provId + "-" + spotId;
            } else {
                privateSpotCode = "";
            }
        }
        return privateSpotCode;
    }

    @Override
    public int getSpotCount() {
        // A SpotValue always stands for exactly one spot.
        return 1;
    }

    @Override
    public String getSpotId() {
        // This mirrors getProvId but takes the part after the first hyphen: "12-34-5" caches
        // spotId "34-5".
        if (!TextUtils.isEmpty(spotId)) {
            return spotId;
        }
        if (types != null) {
            if (!types.contains("spot")) {
                return "";
            }
        }
        if (TextUtils.isEmpty(privateSpotCode)) {
            return "";
        }
        String[] ids = privateSpotCode.split("-", 2);
        if (ids.length == 2) {
            spotId = ids[1];
        }
        return spotId;
    }

    /**
     * スポットマーカーの種類を取得する.
     *
     * @return スポットマーカーの種類
     */
    public SpotMarkerType getSpotMarkerType() {
        return mSpotMarkerType;
    }

    /**
     * スポットの距離をフォーマットして取得.
     *
     * @return フォーマット後の距離.
     */
    public String getStringDistance() {
        // 1500 gives "1.5km" and 999 gives "999m". A distance of zero or below gives an empty
        // string. String.format uses the default locale, so the decimal separator can vary.
        String format;
        if (distance >= 1000) {
            format = String.format("%.1f", (float) distance / 1000f);
            format += "km";
        } else if (distance > 0) {
            format = distance + "m";
        } else {
            format = "";
        }
        return format;
    }

    /**
     * ホームからきたかの判定
     *
     * @return trueの場合ホームからきたです
     */
    public boolean isHomePlace() {
        return mIsHomePlace;
    }

    /**
     * 交差点かどうかを判定.
     *
     * @return 交差点の場合<code>true</code>.
     */
    public boolean isIntersection() {
        // Any non-empty intersectionId marks the spot as an intersection.
        return !TextUtils.isEmpty(intersectionId);
    }

    /**
     * マイスポットかを判定します.
     *
     * @return マイスポットの場合はtrue.<br>
     * マイスポットではない場合はfalse.
     */
    public boolean isLanraZo() {
        // A spot counts as this kind only when key is non-empty; folderId and groupId are not
        // checked.
        return !TextUtils.isEmpty(key);
    }

    @Override
    public boolean isSameSpot(RouteCreateSpotValue anotherObject) {
        // Only another SpotValue can match, and two spots with null coords count as the same.
        if (!(anotherObject instanceof SpotValue)) {
            return false;
        }

        SpotValue anotherSpotValue = (SpotValue) anotherObject;
        if (anotherSpotValue.coord == null && coord == null) {
            return true;
        }
        if (anotherSpotValue.coord == null || coord == null) {
            return false;
        }
        // Sameness is exact integer equality of latitude and longitude only; name and ids are
        // ignored.
        if (anotherSpotValue.getLatitude() == getLatitude() && anotherSpotValue.getLongitude() == getLongitude()) {
            return true;
        }

        return false;
    }

    @Override
    public void setAddress(String address) {
        addressName = address;
    }

    public void setDetailCategoryCode(String detailCategoryCode) {
        this.detailCategoryCode = detailCategoryCode;
    }

    @Override
    public void setIndividualPriority(RoutePriorityType priority) {
        mIndividualPriority = priority;
    }

    /**
     * This does not clear privateSpotCode, so an already non-empty code still wins in getSpotCode.
     */
    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    /**
     * スポットマーカーの種類を設定する.
     *
     * @param markerType スポットマーカーの種類
     */
    public void setSpotMarkerType(SpotMarkerType markerType) {
        mSpotMarkerType = markerType;
    }

    /**
     * SpotTag has no fields. Each SpotValue owns one final instance, and the fixed
     * serialVersionUID keeps its serialized form stable.
     */
    public static class SpotTag implements Serializable {
        private static final long serialVersionUID = 1;
    }
}
