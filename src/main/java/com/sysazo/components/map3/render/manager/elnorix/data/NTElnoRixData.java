/*
 * Holds the data for one map spot and builds it through the nested Builder. The Builder turns
 * parsed loader objects from the parse package into render-side value objects: it copies plain
 * values directly and rebuilds each parsed section field by field through that type's own builder.
 * build() then passes the Builder to the private constructor, which copies every field reference.
 * The tag, related-tag and search-coordinate lists start empty and grow across calls. The other
 * list fields and all object fields stay null until their setter runs. Equality and hashing look
 * only at the tags, provider id, spot id and display coordinate.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTEvStationParseMembershipData;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseAccident;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseAccidentInfo;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseCarRegulation;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseChargerData;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseFloor;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseGasPrice;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseGasPrices;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseMaxPriceDivision;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseMileage;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseParking;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParsePoliceTrap;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParsePriceDivision;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseRoadInfo;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseSiteData;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseSpeedCamera;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseTravelGuide;
import com.sysazo.components.map3.options.access.loader.common.value.elnorix.parse.NTElnoRixParseTravelGuideImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * マップスポットデータ
 */
public class NTElnoRixData {

    /**
     * Mesh name; null unless meshName() was called, because the Builder starts it as null.
     */
    private final String mMeshName;
    //タグ一覧
    private final List<String> mTags;
    //関連タグ一覧
    private final List<String> mRelatedTags;
    //プロバイダID
    private final String mProviderId;
    //スポットID
    private final String mSpotId;
    //ノードID
    private String mNodeId;
    //詳細キー
    private Map<String, String> mDetailKeys;
    //名称
    private final String mName;
    //表示座標
    private final NTGeoLocation mDispCoordinate;
    //検索用座標
    private final List<NTGeoLocation> mSearchCoordinate;
    //郵便番号
    private String mPostalCode;
    //住所
    private String mAddress;
    //電話
    private String mPhone;
    //キャプション
    private String mCaption;
    //コンテンツ
    private String mContents;
    //リアルタイム情報
    private String mRealTimeInfo;
    //全国共通地点コード
    private String mNtjCode;
    //料金(通常)
    private NTElnoRixGasPrice mGasPrice;
    //料金(会員)
    private NTElnoRixGasPrice mGasMembersPrice;
    //料金
    private NTElnoRixGasPrices mGasPrices;
    //他社料金
    private NTElnoRixGasPrices mOtherProvGasPrices;
    //里程標情報
    private NTElnoRixMileage mMileage;
    //オービス情報
    private NTElnoRixSpeedCamera mSpeedCamera;
    //速度取り締まり情報
    private NTElnoRixPoliceTrap mPoliceTrap;
    //駐車場
    private NTElnoRixParking mParking;
    //地上階数
    private NTElnoRixFloor mFloor;
    //サイト情報
    private List<NTElnoRixSiteData> mSites;
    //充電器情報
    private List<NTElnoRixChargerData> mChargers;
    //有料充電サービスリスト
    private List<String> mPayPerCharge;
    //会員サービス情報
    private List<NTEvStationMembershipData> mMemberships;
    //24時間営業か
    private boolean mOpen24h;
    //事故情報
    private NTElnoRixAccidentInfo mAccidentInfo;
    //旅行ガイド
    private NTElnoRixTravelGuide mElnoRixTravelGuide;


    /**
     * Copies references, not contents: the three lists the Builder creates up front become this
     * object's own lists, so calling tags(), relatedTags() or searchCoordinate() on the same
     * Builder after build() also changes the built object.
     */
    private NTElnoRixData(Builder builder) {
        mMeshName = builder.mMeshName;
        mTags = builder.mTags;
        mRelatedTags = builder.mRelatedTags;
        mProviderId = builder.mProviderId;
        mSpotId = builder.mSpotId;
        mNodeId = builder.mNodeId;
        mDetailKeys = builder.mDetailKeys;
        mName = builder.mName;
        mDispCoordinate = builder.mDispCoordinate;
        mSearchCoordinate = builder.mSearchCoordinate;
        mPostalCode = builder.mPostalCode;
        mAddress = builder.mAddress;
        mPhone = builder.mPhone;
        mCaption = builder.mCaption;
        mContents = builder.mContents;
        mRealTimeInfo = builder.mRealTimeInfo;
        mNtjCode = builder.mNtjCode;
        mGasPrice = builder.mGasPrice;
        mGasMembersPrice = builder.mGasMembersPrice;
        mGasPrices = builder.mGasPrices;
        mOtherProvGasPrices = builder.mOtherProvGasPrices;
        mMileage = builder.mMileage;
        mSpeedCamera = builder.mSpeedCamera;
        mPoliceTrap = builder.mPoliceTrap;
        mParking = builder.mParking;
        mFloor = builder.mFloor;
        mSites = builder.mSites;
        mChargers = builder.mChargers;
        mPayPerCharge = builder.mPayPerCharge;
        mMemberships = builder.mMemberships;
        mOpen24h = builder.mOpen24h;
        mAccidentInfo = builder.mAccidentInfo;
        mElnoRixTravelGuide = builder.mElnoRixTravelGuide;
    }

    /**
     * Each call returns a fresh Builder whose tag, related-tag and search-coordinate lists are new
     * and empty, so nothing carries over between spots built through separate calls.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every setter returns this for chaining. Object fields that no setter touched stay null and
     * mOpen24h stays false. No setter is required before build(), but equals and hashCode need the
     * display coordinate set.
     */
    public static final class Builder {
        private String mMeshName = null;
        /**
         * Starts as an empty list rather than null, so tags() can append and the built object's
         * getTags(), equals and hashCode always have a list to work with.
         */
        private List<String> mTags = new ArrayList<>();
        private List<String> mRelatedTags = new ArrayList<>();
        private String mProviderId;
        private String mSpotId;
        private String mNodeId;
        private Map<String, String> mDetailKeys;
        private String mName;
        private NTGeoLocation mDispCoordinate;
        /**
         * Starts empty so searchCoordinate() can append across calls; a spot with no search
         * coordinates gets an empty list, not null.
         */
        private List<NTGeoLocation> mSearchCoordinate = new ArrayList<>();
        private String mPostalCode;
        private String mAddress;
        private String mPhone;
        private String mCaption;
        private String mContents;
        private String mRealTimeInfo;
        private String mNtjCode;
        private NTElnoRixGasPrice mGasPrice;
        private NTElnoRixGasPrice mGasMembersPrice;
        private NTElnoRixGasPrices mGasPrices;
        private NTElnoRixGasPrices mOtherProvGasPrices;
        private NTElnoRixMileage mMileage;
        private NTElnoRixSpeedCamera mSpeedCamera;
        private NTElnoRixPoliceTrap mPoliceTrap;
        private NTElnoRixParking mParking;
        private NTElnoRixFloor mFloor;
        /**
         * Unlike the tag lists, the site, charger, pay-per-charge and membership lists start null,
         * so their getters return null when the matching setter was never called.
         */
        private List<NTElnoRixSiteData> mSites;
        private List<NTElnoRixChargerData> mChargers;
        private List<String> mPayPerCharge;
        private List<NTEvStationMembershipData> mMemberships;
        private boolean mOpen24h;
        private NTElnoRixAccidentInfo mAccidentInfo;
        private NTElnoRixTravelGuide mElnoRixTravelGuide;

        public Builder meshName(String val) {
            mMeshName = val;
            return this;
        }

        /**
         * Appends rather than replaces and drops null entries; a null list is ignored. Duplicates
         * are kept. For example, tags([a, null, b]) followed by tags([a]) leaves [a, b, a]. Order
         * matters later because equals compares the lists with List.equals.
         */
        public Builder tags(List<String> tags) {
            if (tags != null) {
                for (String tag : tags) {
                    if (tag != null) {
                        mTags.add(tag);
                    }
                }
            }
            return this;
        }

        /**
         * Follows the same rules as tags(): it appends, skips null entries, ignores a null list
         * and keeps duplicates.
         */
        public Builder relatedTags(List<String> relatedTags) {
            if (relatedTags != null) {
                for (String relatedTag : relatedTags) {
                    if (relatedTag != null) {
                        mRelatedTags.add(relatedTag);
                    }
                }
            }
            return this;
        }

        public Builder providerId(String val) {
            mProviderId = val;
            return this;
        }

        public Builder spotId(String val) {
            mSpotId = val;
            return this;
        }

        public Builder nodeId(String val) {
            mNodeId = val;
            return this;
        }

        /**
         * Stores the given map reference as it is, so later changes to that map show through
         * getDetailKeys(); null is accepted.
         */
        public Builder detailKeys(Map<String, String> detailKeys) {
            mDetailKeys = detailKeys;
            return this;
        }

        public Builder name(String val) {
            mName = val;
            return this;
        }

        /**
         * Converts the coordinate at once, so a null argument throws here. A spot built without
         * calling this has a null display coordinate, and its equals and hashCode then throw when
         * they dereference it.
         */
        public Builder dispCoordinate(NTElnoRixCoordinate parseCoordinate) {
            mDispCoordinate = parseCoordinate.toBaseGeoLocation();
            return this;
        }

        /**
         * Appends to the existing list rather than replacing it. Neither the list nor any entry
         * may be null, because each entry is converted with toBaseGeoLocation() as it is read.
         */
        public Builder searchCoordinate(List<NTElnoRixCoordinate> parseCoordinates) {
            for (NTElnoRixCoordinate parseCoordinate : parseCoordinates) {
                mSearchCoordinate.add(parseCoordinate.toBaseGeoLocation());
            }
            return this;
        }

        public Builder postalCode(String val) {
            mPostalCode = val;
            return this;
        }

        public Builder address(String val) {
            mAddress = val;
            return this;
        }

        public Builder phone(String val) {
            mPhone = val;
            return this;
        }

        public Builder caption(String val) {
            mCaption = val;
            return this;
        }

        public Builder contents(String val) {
            mContents = val;
            return this;
        }

        public Builder realTimeInfo(String val) {
            mRealTimeInfo = val;
            return this;
        }

        public Builder ntjCode(String val) {
            mNtjCode = val;
            return this;
        }

        /**
         * Rebuilds the regular, premium and diesel prices and their three timestamps into a new
         * price object. The argument must not be null because every getter is called on it without
         * a check.
         */
        public Builder gasPrice(NTElnoRixParseGasPrice parseGasPrice) {
            NTElnoRixGasPrice.Builder gasPriceBuilder = NTElnoRixGasPrice.builder();
            gasPriceBuilder.regular(parseGasPrice.getRegular());
            gasPriceBuilder.premiun(parseGasPrice.getPremium());
            gasPriceBuilder.deisel(parseGasPrice.getDiesel());
            gasPriceBuilder.regularTimeStamp(parseGasPrice.getRegularTimeStamp());
            gasPriceBuilder.premiunTimeStamp(parseGasPrice.getPremiumTimeStamp());
            gasPriceBuilder.deiselTimeStamp(parseGasPrice.getDieselTimeStamp());
            mGasPrice = gasPriceBuilder.build();
            return this;
        }

        /**
         * Applies the same six-value mapping as gasPrice() but stores the result separately as the
         * member price, so setting one never changes the other.
         */
        public Builder gasMembersPrice(NTElnoRixParseGasPrice parseGasMembersPrice) {
            NTElnoRixGasPrice.Builder gasPriceBuilder = NTElnoRixGasPrice.builder();
            gasPriceBuilder.regular(parseGasMembersPrice.getRegular());
            gasPriceBuilder.premiun(parseGasMembersPrice.getPremium());
            gasPriceBuilder.deisel(parseGasMembersPrice.getDiesel());
            gasPriceBuilder.regularTimeStamp(parseGasMembersPrice.getRegularTimeStamp());
            gasPriceBuilder.premiunTimeStamp(parseGasMembersPrice.getPremiumTimeStamp());
            gasPriceBuilder.deiselTimeStamp(parseGasMembersPrice.getDieselTimeStamp());
            mGasMembersPrice = gasPriceBuilder.build();
            return this;
        }

        /**
         * Hands the gas price and member price values returned by the parse object to a new prices
         * builder; a null argument throws.
         */
        public Builder gasPrices(NTElnoRixParseGasPrices parseGasPrices) {
            NTElnoRixGasPrices.Builder gasPricesBuilder = NTElnoRixGasPrices.builder();
            gasPricesBuilder.gasPrice(parseGasPrices.getGasPrice());
            gasPricesBuilder.gasMembersPrice(parseGasPrices.getGasMembersPrice());
            mGasPrices = gasPricesBuilder.build();
            return this;
        }

        /**
         * Builds the same way as gasPrices() but stores the result as the other providers' prices,
         * kept apart from mGasPrices.
         */
        public Builder otherProvGasPrices(NTElnoRixParseGasPrices parseOtherProvGasPrices) {
            NTElnoRixGasPrices.Builder gasPricesBuilder = NTElnoRixGasPrices.builder();
            gasPricesBuilder.gasPrice(parseOtherProvGasPrices.getGasPrice());
            gasPricesBuilder.gasMembersPrice(parseOtherProvGasPrices.getGasMembersPrice());
            mOtherProvGasPrices = gasPricesBuilder.build();
            return this;
        }

        /**
         * Wraps the parsed mileage info in a new mileage object; the argument must not be null.
         */
        public Builder mileage(NTElnoRixParseMileage parseMileage) {
            mMileage = new NTElnoRixMileage(parseMileage.getMileageInfo());
            return this;
        }

        /**
         * Copies nine values from the parsed speed camera into a new camera object, including the
         * parse object's getKilopost() value into kiloPost(); a null argument throws.
         */
        public Builder speedCamera(NTElnoRixParseSpeedCamera parseSpeedCamera) {
            NTElnoRixSpeedCamera.Builder speedCameraBuilder = NTElnoRixSpeedCamera.builder();
            speedCameraBuilder.type(parseSpeedCamera.getType());
            speedCameraBuilder.angle(parseSpeedCamera.getAngle());
            speedCameraBuilder.direction(parseSpeedCamera.getDirection());
            speedCameraBuilder.roadName(parseSpeedCamera.getRoadName());
            speedCameraBuilder.roadRuby(parseSpeedCamera.getRoadRuby());
            speedCameraBuilder.roadType(parseSpeedCamera.getRoadType());
            speedCameraBuilder.maxSpeed(parseSpeedCamera.getMaxSpeed());
            speedCameraBuilder.kiloPost(parseSpeedCamera.getKilopost());
            speedCameraBuilder.orbisCode(parseSpeedCamera.getOrbisCode());
            mSpeedCamera = speedCameraBuilder.build();
            return this;
        }

        /**
         * Copies the direction, road name, road reading, road type and speed limit into a new
         * police-trap object; a null argument throws.
         */
        public Builder policeTrap(NTElnoRixParsePoliceTrap parsePoliceTrap) {
            NTElnoRixPoliceTrap.Builder policeTrapBuilder = NTElnoRixPoliceTrap.builder();
            policeTrapBuilder.direction(parsePoliceTrap.getDirection());
            policeTrapBuilder.roadName(parsePoliceTrap.getRoadName());
            policeTrapBuilder.roadRuby(parsePoliceTrap.getRoadRuby());
            policeTrapBuilder.roadType(parsePoliceTrap.getRoadType());
            policeTrapBuilder.maxSpeed(parsePoliceTrap.getMaxSpeed());
            mPoliceTrap = policeTrapBuilder.build();
            return this;
        }

        /**
         * Always copies the five plain parking values. Every optional part is guarded: a null
         * building type or payment method skips that builder call, leaving whatever
         * NTElnoRixParking.Builder holds by default. The parsed parking object itself must not be
         * null.
         */
        public Builder parking(NTElnoRixParseParking parseParking) {
            NTElnoRixParking.Builder parkingBuilder = NTElnoRixParking.builder();
            parkingBuilder.hasParking(parseParking.hasParking());
            parkingBuilder.info(parseParking.getInfo());
            parkingBuilder.brand(parseParking.getBrand());
            parkingBuilder.capacity(parseParking.getCapacity());
            parkingBuilder.receipt(parseParking.getReceipt());

            if (parseParking.getBuildingType() != null) {
                parkingBuilder.buildingType(parseParking.getBuildingType());
            }

            if (parseParking.getPaymentMethod() != null) {
                parkingBuilder.paymentMethod(parseParking.getPaymentMethod());
            }

            // A null division list leaves the parking's max-price divisions unset, while an empty
            // list gives an empty one. Each entry is rebuilt in order, so two parsed divisions
            // become a list of two. Day ids are passed only when present.
            List<NTElnoRixParseMaxPriceDivision> parseMaxPriceDivisions = parseParking.getMaxPriceDivisions();
            if (parseMaxPriceDivisions != null) {
                List<NTElnoRixMaxPriceDivision> maxPriceDivisions = new ArrayList<>(parseMaxPriceDivisions.size());
                for (NTElnoRixParseMaxPriceDivision parseMaxPriceDivision : parseMaxPriceDivisions) {
                    NTElnoRixMaxPriceDivision.Builder maxPriceDivisionBuilder = NTElnoRixMaxPriceDivision.builder();
                    maxPriceDivisionBuilder.fromTime(parseMaxPriceDivision.getFromTime());
                    maxPriceDivisionBuilder.toTime(parseMaxPriceDivision.getToTime());
                    if (parseMaxPriceDivision.getDayIds() != null) {
                        maxPriceDivisionBuilder.dayIds(parseMaxPriceDivision.getDayIds());
                    }
                    maxPriceDivisions.add(maxPriceDivisionBuilder.build());
                }
                parkingBuilder.maxPriceDivisions(maxPriceDivisions);
            }

            // Follows the same null rules as the max-price divisions, but each entry also carries
            // a unit time and unit price. The list is presized to the parsed size and keeps the
            // parsed order.
            List<NTElnoRixParsePriceDivision> parsePriceDivisions = parseParking.getPriceDivisions();
            if (parsePriceDivisions != null) {
                List<NTElnoRixPriceDivision> priceDivisions = new ArrayList<>(parsePriceDivisions.size());
                for (NTElnoRixParsePriceDivision parsePriceDivision : parsePriceDivisions) {
                    NTElnoRixPriceDivision.Builder priceDivisionBuilder = NTElnoRixPriceDivision.builder();
                    priceDivisionBuilder.fromTime(parsePriceDivision.getFromTime());
                    priceDivisionBuilder.toTime(parsePriceDivision.getToTime());
                    priceDivisionBuilder.unitTime(parsePriceDivision.getUnitTime());
                    priceDivisionBuilder.unitPrice(parsePriceDivision.getUnitPrice());
                    if (parsePriceDivision.getDayIds() != null) {
                        priceDivisionBuilder.dayIds(parsePriceDivision.getDayIds());
                    }
                    priceDivisions.add(priceDivisionBuilder.build());
                }
                parkingBuilder.priceDivisions(priceDivisions);
            }

            // The regulation builder is always created, but it is built and attached only when the
            // parsed regulation exists. A missing regulation therefore leaves the parking without
            // one instead of holding an empty regulation.
            NTElnoRixCarRegulation.Builder carRegulation = NTElnoRixCarRegulation.builder();
            NTElnoRixParseCarRegulation parseCarRegulation = parseParking.getCarRegulation();
            if (parseCarRegulation != null) {
                carRegulation.height(parseCarRegulation.getHeight());
                carRegulation.width(parseCarRegulation.getWidth());
                carRegulation.length(parseCarRegulation.getLength());
                carRegulation.weight(parseCarRegulation.getWeight());
                if (parseCarRegulation.getCarType() != null) {
                    carRegulation.carType(parseCarRegulation.getCarType());
                }
                parkingBuilder.carRegulation(carRegulation.build());
            }

            mParking = parkingBuilder.build();
            return this;
        }

        /**
         * Wraps the parsed above-ground floor count in a new floor object; the argument must not
         * be null.
         */
        public Builder floor(NTElnoRixParseFloor parseFloor) {
            mFloor = new NTElnoRixFloor(parseFloor.onGround());
            return this;
        }

        /**
         * Replaces any earlier site list instead of appending to it. Neither the list nor any
         * entry may be null. For example, two parsed sites become a new two-entry list holding
         * each site's code and name.
         */
        public Builder siteData(List<NTElnoRixParseSiteData> parseSiteDatas) {
            List<NTElnoRixSiteData> siteDatas = new ArrayList<>(parseSiteDatas.size());
            for (NTElnoRixParseSiteData parseSiteData : parseSiteDatas) {
                NTElnoRixSiteData.Builder siteDataBuilder = NTElnoRixSiteData.builder();
                siteDataBuilder.code(parseSiteData.getCode());
                siteDataBuilder.name(parseSiteData.getName());
                siteDatas.add(siteDataBuilder.build());
            }
            mSites = siteDatas;
            return this;
        }

        /**
         * Replaces any earlier charger list, keeping each charger's number, code and name in the
         * parsed order. A null list or entry throws.
         */
        public Builder chargerData(List<NTElnoRixParseChargerData> parseChargerDatas) {
            List<NTElnoRixChargerData> chargerDatas = new ArrayList<>(parseChargerDatas.size());
            for (NTElnoRixParseChargerData parseChargerData : parseChargerDatas) {
                NTElnoRixChargerData.Builder chargerDataBuilder = NTElnoRixChargerData.builder();
                chargerDataBuilder.number(parseChargerData.getNumber());
                chargerDataBuilder.code(parseChargerData.getCode());
                chargerDataBuilder.name(parseChargerData.getName());
                chargerDatas.add(chargerDataBuilder.build());
            }
            mChargers = chargerDatas;
            return this;
        }

        /**
         * Drops null entries like tags() does, but replaces the earlier list instead of appending,
         * and a null list throws. For example, [A, null, B] is stored as [A, B].
         */
        public Builder payPerCharge(List<String> payPerCharges) {
            List<String> valuedPayPerCharges = new ArrayList<>(payPerCharges.size());
            for (String payPerCharge : payPerCharges) {
                if (payPerCharge != null) {
                    valuedPayPerCharges.add(payPerCharge);
                }
            }
            mPayPerCharge = valuedPayPerCharges;
            return this;
        }

        /**
         * Replaces any earlier membership list, rebuilding each entry from its code and name.
         * Neither the list nor any entry may be null.
         */
        public Builder membershipData(List<NTEvStationParseMembershipData> parseMemberShipDatas) {
            List<NTEvStationMembershipData> memberShipDatas = new ArrayList<>(parseMemberShipDatas.size());
            for (NTEvStationParseMembershipData parseMemberShipData : parseMemberShipDatas) {
                NTEvStationMembershipData.Builder memberShipDataBuilder = NTEvStationMembershipData.builder();
                memberShipDataBuilder.code(parseMemberShipData.getCode());
                memberShipDataBuilder.name(parseMemberShipData.getName());
                memberShipDatas.add(memberShipDataBuilder.build());
            }
            mMemberships = memberShipDatas;
            return this;
        }

        public Builder open24h(boolean val) {
            mOpen24h = val;
            return this;
        }

        /**
         * Assembles the accident record from three parts: the top-level ids, a road-info object
         * and an accident object. The parsed road info and parsed accident are dereferenced
         * without checks, so both must be present along with the argument.
         */
        public Builder accidentInfo(NTElnoRixParseAccidentInfo parseAccidentInfo) {
            NTElnoRixAccidentInfo.Builder accidentInfoBuilder = NTElnoRixAccidentInfo.builder();
            accidentInfoBuilder.accidentId(parseAccidentInfo.getAccidentId());
            accidentInfoBuilder.policeStation(parseAccidentInfo.getPoliceStation());
            //道路情報
            NTElnoRixRoadInfo.Builder roadInfoBuilder = NTElnoRixRoadInfo.builder();
            // Each of the nine road attributes is copied unchanged, including the bypass flag and
            // the up/down direction value.
            NTElnoRixParseRoadInfo parseRoadInfo = parseAccidentInfo.getRoadInfo();
            roadInfoBuilder.roadName(parseRoadInfo.getRoadName());
            roadInfoBuilder.isBypass(parseRoadInfo.getIsBypass());
            roadInfoBuilder.condition(parseRoadInfo.getCondition());
            roadInfoBuilder.upDown(parseRoadInfo.getUpDown());
            roadInfoBuilder.shape(parseRoadInfo.getShape());
            roadInfoBuilder.signal(parseRoadInfo.getSignal());
            roadInfoBuilder.alignment(parseRoadInfo.getAlignment());
            roadInfoBuilder.medianStripFacilities(parseRoadInfo.getMedianStripFacilities());
            roadInfoBuilder.pedestrianRoadType(parseRoadInfo.getPedestrianRoadType());
            accidentInfoBuilder.roadInfo(roadInfoBuilder.build());

            NTElnoRixAccident.Builder accidentBuilder = NTElnoRixAccident.builder();
            // The accident detail, its type and the two parties with their damage are copied
            // pairwise as A and B, keeping each side's party and damage together.
            NTElnoRixParseAccident parseAccident = parseAccidentInfo.getAccident();
            accidentBuilder.detail(parseAccident.getDetail());
            accidentBuilder.type(parseAccident.getType());
            accidentBuilder.partyA(parseAccident.getPartyA());
            accidentBuilder.partyB(parseAccident.getPartyB());
            accidentBuilder.damageA(parseAccident.getDamageA());
            accidentBuilder.damageB(parseAccident.getDamageB());
            accidentInfoBuilder.accident(accidentBuilder.build());

            //その他諸々
            accidentInfoBuilder.occurrenceDate(parseAccidentInfo.getOccurrenceDate());
            accidentInfoBuilder.dayNight(parseAccidentInfo.getDayNight());
            accidentInfoBuilder.weather(parseAccidentInfo.getWeather());
            accidentInfoBuilder.sourceName(parseAccidentInfo.getSourceName());

            // Building happens only after all sub-objects are attached, so the stored accident
            // info always contains a road info and an accident.
            mAccidentInfo = accidentInfoBuilder.build();
            return this;
        }

        /**
         * Sets the image URL and the WebP URL only when each is non-null, so a missing URL leaves
         * the image builder's default in place. The argument itself must not be null.
         */
        private NTElnoRixTravelGuideImage parseTravelGuideImage(NTElnoRixParseTravelGuideImage parseTravelGuideImage) {
            NTElnoRixTravelGuideImage.Builder builder = NTElnoRixTravelGuideImage.Companion.builder();
            if (parseTravelGuideImage.getUrl() != null) {
                builder.url(parseTravelGuideImage.getUrl());
            }
            if (parseTravelGuideImage.getWebpUrl() != null) {
                builder.webpUrl(parseTravelGuideImage.getWebpUrl());
            }
            return builder.build();
        }

        /**
         * Catch copy and image are both optional. The image is converted through
         * parseTravelGuideImage only when present, and a guide is always stored even if both parts
         * are missing.
         */
        public Builder mapTravelGuide(NTElnoRixParseTravelGuide parseMapTravelGuide) {
            NTElnoRixTravelGuide.Builder builder = NTElnoRixTravelGuide.Companion.builder();
            if (parseMapTravelGuide.getCatchCopy() != null) {
                builder.catchCopy(parseMapTravelGuide.getCatchCopy());
            }
            if (parseMapTravelGuide.getTravelGuideImage() != null) {
                builder.travelGuideImage(parseTravelGuideImage(parseMapTravelGuide.getTravelGuideImage()));
            }
            mElnoRixTravelGuide = builder.build();
            return this;
        }

        /**
         * Each call creates a new object, but every object built from one Builder shares that
         * Builder's tag, related-tag and search-coordinate lists.
         */
        public NTElnoRixData build() {
            return new NTElnoRixData(this);
        }
    }

    /**
     * Two spots count as equal when their tags (same order), provider id, spot id and display
     * coordinate match; names, addresses and every other field are ignored. The ids use
     * TextUtils.equals, so two null ids match. A null display coordinate on this object throws.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof NTElnoRixData) {
            NTElnoRixData data = (NTElnoRixData) o;
            if (mTags.equals(data.mTags) && TextUtils.equals(mProviderId, data.mProviderId)
                    && TextUtils.equals(mSpotId, data.mSpotId) && mDispCoordinate.equals(data.mDispCoordinate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * XORs the same four fields that equals compares, so equal objects get equal codes. A null id
     * adds the constant 1 instead of throwing, which keeps it consistent with TextUtils.equals
     * treating two nulls as equal.
     */
    @Override
    public int hashCode() {
        int code = 0;
        code ^= mProviderId != null ? mProviderId.hashCode() : 1;
        code ^= mTags.hashCode();
        code ^= mSpotId != null ? mSpotId.hashCode() : 1;
        code ^= mDispCoordinate.hashCode();
        return code;
    }

    public String getMeshName() {
        return mMeshName;
    }

    /**
     * Returns the internal list itself, so a caller that modifies it changes this object's tags
     * and therefore its equals result and hash code.
     */
    public List<String> getTags() {
        return mTags;
    }

    public List<String> getRelatedTags() {
        return mRelatedTags;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public String getSpotId() {
        return mSpotId;
    }

    public String getNodeId() {
        return mNodeId;
    }

    /**
     * Null when detailKeys() was never called; otherwise it is the very map that was passed in.
     */
    public Map<String, String> getDetailKeys() {
        return mDetailKeys;
    }

    public String getName() {
        return mName;
    }

    /**
     * Null if dispCoordinate() was never called on the Builder.
     */
    public NTGeoLocation getDispCoordinate() {
        return mDispCoordinate;
    }

    /**
     * Never null; empty when no search coordinates were supplied.
     */
    public List<NTGeoLocation> getSearchCoordinate() {
        return mSearchCoordinate;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getCaption() {
        return mCaption;
    }

    public String getContents() {
        return mContents;
    }

    public String getRealTimeInfo() {
        return mRealTimeInfo;
    }

    public String getNtjCode() {
        return mNtjCode;
    }

    /**
     * Marked deprecated. It returns whatever gasPrice() last built, which is set independently of
     * getGasPrices().
     */
    @Deprecated
    public NTElnoRixGasPrice getGasPrice() {
        return mGasPrice;
    }

    /**
     * Marked deprecated. It returns whatever gasMembersPrice() last built, which is set
     * independently of getGasPrices().
     */
    @Deprecated
    public NTElnoRixGasPrice getGasMembersPrice() {
        return mGasMembersPrice;
    }

    public NTElnoRixGasPrices getGasPrices() {
        return mGasPrices;
    }

    public NTElnoRixGasPrices getOtherProvGasPrices() {
        return mOtherProvGasPrices;
    }

    public NTElnoRixMileage getMileage() {
        return mMileage;
    }

    public NTElnoRixSpeedCamera getSpeedCamera() {
        return mSpeedCamera;
    }

    public NTElnoRixPoliceTrap getPoliceTrap() {
        return mPoliceTrap;
    }

    public NTElnoRixParking getParking() {
        return mParking;
    }

    public NTElnoRixFloor getFloor() {
        return mFloor;
    }

    /**
     * Null when siteData() was never called, unlike getTags(), which always returns a list.
     */
    public List<NTElnoRixSiteData> getSites() {
        return mSites;
    }

    public List<NTElnoRixChargerData> getChargers() {
        return mChargers;
    }

    /**
     * Null when payPerCharge() was never called; otherwise it holds only the non-null entries that
     * were supplied.
     */
    public List<String> getPayPerCharge() {
        return mPayPerCharge;
    }

    public List<NTEvStationMembershipData> getMemberShips() {
        return mMemberships;
    }

    /**
     * False when open24h() was never called, since that is the boolean default the Builder keeps.
     */
    public boolean getOpen24h() {
        return mOpen24h;
    }

    public NTElnoRixAccidentInfo getAccidentInfo() {
        return mAccidentInfo;
    }

    /**
     * Null unless mapTravelGuide() was called; when it was, this is non-null even if the guide has
     * no catch copy or image.
     */
    public NTElnoRixTravelGuide getElnoRixTravelGuide() {
        return mElnoRixTravelGuide;
    }
}
