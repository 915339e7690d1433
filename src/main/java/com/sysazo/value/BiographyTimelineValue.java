/*
 * Serializable timeline entry for a bike's biography. It holds ids, a registration time in
 * milliseconds, title, memo, route names, fee and distance strings, image data and a type code.
 * Display helpers format the date with TimeFormatter, and turn the fee and distance strings into
 * resource text, with a fallback string when parsing fails. equals and hashCode use the same seven
 * values; the date is compared as its formatted string, and null counts as equal to an empty
 * string.
 */
package com.sysazo.value;

import util.TimeFormatter;

import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.sysazo.value.enums.TimelineItemType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BiographyTimelineValue implements Serializable, Cloneable {

    /** バイクID */
    @SerializedName("bikeId")
    public String bikeId;

    /** 思い出ID */
    @SerializedName("biographyId")
    public String biographyId;

    /** ログID */
    @SerializedName("appliId")
    public String logId;

    /** ニックネーム */
    @SerializedName("nickname")
    public String nickname;

    /** 思い出登録日時 */
    @SerializedName("biographyDate")
    public long memoryDate;

    /** 思い出名 */
    @SerializedName("titleName")
    public String title;

    /** 思い出のメモ */
    @SerializedName("textMemo")
    public String memo;

    /** 出発地名 */
    @SerializedName("departure")
    public String startName;

    /** 目的地名 */
    @SerializedName("destination")
    public String goalName;

    /** 経由名 */
    public List<String> viaNameList;

    /** 利用料 */
    @SerializedName("fee")
    public String fee;

    /**
     * The distance is kept as text from the JSON; getTravelDistance parses it as an int for
     * display.
     */
    @SerializedName("distanceTraveled")
    public String travelDistance;

    /** 画像のID */
    @SerializedName("imageId")
    public String imageId;

    /** 画像のファイル名 */
    @SerializedName("imageName")
    public String imageName;

    /** 画像のURL */
    @SerializedName("imagePath")
    public String imageUrl;

    /** 種別 */
    @SerializedName("dataType")
    public String type;

    /**
     * @return the dateString
     */
    public String getMemoryDateString() {
        // A memoryDate of 0 is formatted here as the epoch date; getMemoryDate is the variant that
        // reports it as null.
        return TimeFormatter.formatDate(new Date(memoryDate),
                TimeFormatter.TimeFormat.DATE_SPLIT_SLASH);
    }

    @Override
    public BiographyTimelineValue clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares viaNameList and every other
            // referenced object with the original.
            return (BiographyTimelineValue) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * 登録日付の文字列を指定されたフォーマットで取得する。
     *
     * @param format フォーマット
     * @return 文字列
     */
    public String getMemoryDateString(TimeFormatter.TimeFormat format) {
        return TimeFormatter.formatDate(new Date(memoryDate), format);
    }

    /**
     * 文字列のNULL・空許容比較。
     *
     * @param one   文字列１
     * @param other 文字列２
     * @return 等しい場合は true
     */
    private boolean isEqualString(String one, String other) {
        // null and "" count as equal. For example, ("", null) is true, ("a", null) and (null, "a")
        // are false, and ("a", "a") is true.
        if (one == null || one.equals(""))
            return other == null || other.equals("");
        return one.equals(other);
    }

    @Override
    public boolean equals(Object o) {
        // Only bikeId, biographyId, title, memo, fee, travelDistance and the formatted date are
        // compared; logId, nickname, route names, images and type are ignored. Two entries whose
        // times differ only below the precision of the date format compare equal.
        if (!(o instanceof BiographyTimelineValue)){
            return false;
        }
        BiographyTimelineValue value = (BiographyTimelineValue)o;
        if (!isEqualString(this.bikeId, value.bikeId))
            return false;
        if (!isEqualString(this.biographyId, value.biographyId))
            return false;
        if (!isEqualString(this.title, value.title))
            return false;
        if (!isEqualString(this.memo, value.memo))
            return false;
        if (!isEqualString(this.fee, value.fee))
            return false;
        if (!isEqualString(this.travelDistance, value.travelDistance))
            return false;
        if (!isEqualString(this.getMemoryDateString(), value.getMemoryDateString()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; null and "" both hash to 0.
        return Objects.hash(bikeId, biographyId, title, memo, fee, travelDistance, getMemoryDateString());
    }

    /**
     * 利用料を表示用に整形して取得する。
     *
     * @param resources res へアクセスするためのリソース
     * @return 利用料を含めた画面表示用文字列。パースに失敗した場合は、「利用料」
     */
    public String getFee(Resources resources) {
        try {
            // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric fee.
            // So "1200" is formatted into the template, while "abc" or null returns the fallback
            // string.
            return resources.getString(2131952769, Integer.parseInt(fee));
        } catch (NumberFormatException e) {
            return resources.getString(2131951797);
        }
    }

    /**
     * @return 旅の記録の登録日付。 null の場合は取得できなかったことを意味する。
     */
    public Date getMemoryDate() {
        // 0 is the unset value and is reported as null instead of the epoch.
        if (memoryDate == 0) {
            return null;
        }
        return new Date(memoryDate);
    }

    /**
     * @return 種類
     */
    public TimelineItemType getTimelineType() {
        // type is parsed with Integer.valueOf, so a null or non-numeric type throws
        // NumberFormatException instead of returning a value.
        return TimelineItemType.getTimelineType(Integer.valueOf(this.type));
    }

    /**
     * 走行距離を表示用に整形して取得する。
     *
     * @param resources res へアクセスするためのリソース
     * @return 走行距離を含めた画面表示用文字列。パースに失敗した場合は、「走行距離」
     */
    public String getTravelDistance(Resources resources) {
        try {
            // Uses the same parse-or-fallback rule as getFee: "35" fills the template, and
            // anything that cannot be parsed returns the fallback string.
            return resources.getString(2131952102, Integer.parseInt(travelDistance));
        } catch (NumberFormatException e) {
            return resources.getString(2131951806);
        }
    }
}
