/*
 * Holds the extra detail data for one spot: provider, texts, flags, dates, parking status,
 * restaurant figures and images. It is Serializable, and its fields are filled from outside. Its
 * two ignore-pattern constants are fixed strings for other code to match against. The two provider
 * checks read only the provider field. Each compares provider.code with a fixed code and returns
 * false when provider is null, so calling them before provider is set is harmless.
 */
package com.sysazo.value;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * スポット詳細の付加情報。
 */
public class SpotDetailValue implements Serializable {

    /**
     * 除外するdetailsの文字列パターン。
     */
    public static final String FRAGS_IGNORE_PATTERN = "plan_paid";

    /**
     * 除外する画像文字列パターン。
     */
    public static final String IMAGES_IGNORE_PATTERN_SIZE = "small";

    /**
     * プロバイダ情報。
     */
    public ProviderValue provider;

    /**
     * プロバイダスポットID。
     */
    public String providerSpotId;

    /**
     * 一般情報。
     */
    public List<SpotTextItem> texts;

    /**
     * 注釈情報。
     */
    public List<String> annotations;

    /**
     * フラグ情報。
     */
    public List<SpotBooleanItem> flags;

    /**
     * 日時情報。
     */
    public List<SpotTextItem> dates;

    /**
     * コピー情報。
     */
    public List<SpotTextItem> copies;

    /**
     * URL情報。
     */
    public List<SpotTextItem> urls;

    /*
     * 駐車場情報。
     */
    public ParkingValue parking;

    /**
     * 駐車場ステータスコード。
     */
    public String parkingStatusCode;

    /**
     * 駐車場ステータス名。
     */
    public String parkingStatusText;

    /**
     * 駐車場最終更新日時。
     */
    public String parkingStatusUpdateTime;

    /**
     * 座席数
     */
    public int restaurantSeat;

    public int restaurantBadget;

    /**
     * 画像情報。
     */
    public List<SpotImageValue> images;

    /**
     * The constructor takes no arguments and sets nothing, so every list and object field starts
     * null until a caller or a deserializer fills it; callers must null-check lists such as images
     * or texts.
     */
    public SpotDetailValue() {
    }

    /**
     * ぐるナビプロバイダのスポットかどうかを判定.
     *
     * @return ぐるナビプロバイダスポット <code>true</code>,他 <code>false</code>
     */
    public boolean isGuruNavi() {
        // TextUtils.equals handles a null code, so a provider with no code yields false instead of
        // throwing. Only an exact string match counts, and leading zeros matter.
        if (provider != null && TextUtils.equals(provider.code, "01130")) {
            return true;
        }
        return false;
    }

    /**
     * HOTPEPPERプロバイダのスポットかどうかを判定.
     *
     * @return HOTPEPPERプロバイダスポット <code>true</code>,他 <code>false</code>
     */
    public boolean isHotpepper() {
        // This uses the same rule as isGuruNavi with a different fixed code, so at most one of the
        // two checks can be true for the same provider.
        if (provider != null && TextUtils.equals(provider.code, "01135")) {
            return true;
        }
        return false;
    }

}
