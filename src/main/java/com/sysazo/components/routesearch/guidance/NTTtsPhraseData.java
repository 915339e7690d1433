package com.sysazo.components.routesearch.guidance;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;


/**
 * Text-to-speech phrase with an optional position. Type, volume, speed, pitch and depth start at
 * Integer.MIN_VALUE to mean "not set". The three text fields start as empty strings, not null.
 */
public class NTTtsPhraseData {
    private String mAdvertiser;
    private int mDepth;
    private boolean mIsCacheInvalidation;
    private boolean mIsSpotDescriptionTiming;
    private int mLatitude;
    private int mLongitude;
    private String mNaturalGuideText;
    private String mNotificationGuideText;
    private int mPitch;
    private String mPhrase;
    private int mSpeed;
    private int mType;
    private int mVolume;

    /**
     * Latitude and longitude (0, 0) mean "no position", so getLocation returns null for this
     * phrase.
     */
    public NTTtsPhraseData(String phrase) {
        this(phrase, 0, 0, NTDatum.TOKYO);
    }

    /**
     * The datum code is resolved through NTDatum.get. A null result throws only when the
     * coordinates are not (0, 0).
     */
    public NTTtsPhraseData(String phrase, int latitude, int longitude, int datumCode) {
        this(phrase, latitude, longitude, NTDatum.get(datumCode));
    }

    /**
     * Coordinates are in milliseconds and are kept only in WGS form; Tokyo-datum input is
     * converted in setLocation.
     */
    public NTTtsPhraseData(String phrase, int latitude, int longitude, NTDatum datum) {
        this.mType = Integer.MIN_VALUE;
        this.mVolume = Integer.MIN_VALUE;
        this.mSpeed = Integer.MIN_VALUE;
        this.mPitch = Integer.MIN_VALUE;
        this.mDepth = Integer.MIN_VALUE;
        this.mAdvertiser = "";
        this.mNaturalGuideText = "";
        this.mNotificationGuideText = "";
        this.mPhrase = phrase;
        setLocation(latitude, longitude, datum);
    }

    /**
     * (0, 0) returns before the datum null check, so an absent position never throws and both
     * fields stay 0. Tokyo input is converted to WGS; any other datum is stored unchanged.
     */
    private void setLocation(int latitude, int longitude, NTDatum datum) {
        if (latitude == 0 && longitude == 0) {
            return;
        }
        if (datum == null) {
            throw new IllegalStateException("NTDatum is null");
        }
        if (datum == NTDatum.TOKYO) {
            NTGeoLocation location = NTLocationUtil.changedLocationWGS(new NTGeoLocation(latitude, longitude));
            this.mLatitude = location.getLatitudeMillSec();
            this.mLongitude = location.getLongitudeMillSec();
            return;
        }
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public String getPhrase() {
        return this.mPhrase;
    }

    /**
     * Returns null for the (0, 0) marker; otherwise a new NTGeoLocation on every call.
     */
    public NTGeoLocation getLocation() {
        if (this.mLatitude == 0 && this.mLongitude == 0) {
            return null;
        }
        return new NTGeoLocation(this.mLatitude, this.mLongitude);
    }

    public int getType() {
        return this.mType;
    }

    public int getVolume() {
        return this.mVolume;
    }

    public int getSpeed() {
        return this.mSpeed;
    }

    public int getPitch() {
        return this.mPitch;
    }

    public int getDepth() {
        return this.mDepth;
    }

    public boolean isCacheInvalidation() {
        return this.mIsCacheInvalidation;
    }

    public String getAdvertiser() {
        return this.mAdvertiser;
    }

    public boolean isSpotDescriptionTiming() {
        return this.mIsSpotDescriptionTiming;
    }

    public String getNaturalGuideText() {
        return this.mNaturalGuideText;
    }

    public String getNotificationGuideText() {
        return this.mNotificationGuideText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NTTtsPhraseData other = (NTTtsPhraseData) obj;
        // TextUtils.equals treats two null strings as equal, so a null phrase compares without
        // throwing.
        return TextUtils.equals(this.mPhrase, other.mPhrase) && this.mLatitude == other.mLatitude && this.mLongitude == other.mLongitude && this.mType == other.mType && this.mVolume == other.mVolume && this.mSpeed == other.mSpeed && this.mPitch == other.mPitch && this.mDepth == other.mDepth && this.mIsCacheInvalidation == other.mIsCacheInvalidation && TextUtils.equals(this.mAdvertiser, other.mAdvertiser) && this.mIsSpotDescriptionTiming == other.mIsSpotDescriptionTiming && TextUtils.equals(this.mNaturalGuideText, other.mNaturalGuideText) && TextUtils.equals(this.mNotificationGuideText, other.mNotificationGuideText);
    }

    @Override
    public int hashCode() {
        // A null phrase and an empty phrase both add 0, so a null phrase hashes without throwing.
        int hash = (13 * 31) + (TextUtils.isEmpty(this.mPhrase) ? 0 : this.mPhrase.hashCode());
        int hash2 = (((hash * 31) + this.mLatitude) * 31) + this.mLongitude;
        // The running hash only takes part in the comparison; each step keeps the field's own value.
        int hash3 = ((hash2 * 31) + this.mType == Integer.MIN_VALUE) ? 0 : this.mType;
        int hash4 = ((hash3 * 31) + this.mVolume == Integer.MIN_VALUE) ? 0 : this.mVolume;
        int hash5 = ((hash4 * 31) + this.mSpeed == Integer.MIN_VALUE) ? 0 : this.mSpeed;
        int hash6 = ((hash5 * 31) + this.mPitch == Integer.MIN_VALUE) ? 0 : this.mPitch;
        int hash7 = ((hash6 * 31) + this.mDepth == Integer.MIN_VALUE) ? 0 : this.mDepth;
        int combined = ((hash7 * 31) + (this.mIsCacheInvalidation ? 1 : 0)) * 31;
        combined = (combined + this.mAdvertiser.hashCode()) * 31;
        combined = (combined + (this.mIsSpotDescriptionTiming ? 1 : 0)) * 31;
        combined = (combined + this.mNaturalGuideText.hashCode()) * 31;
        return combined + this.mNotificationGuideText.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NTTtsPhraseData(phrase=");
        sb.append(this.mPhrase);
        sb.append(", latitude=");
        sb.append(this.mLatitude);
        sb.append(", longitude=");
        sb.append(this.mLongitude);
        sb.append(", type=");
        sb.append(this.mType);
        sb.append(", volume=");
        sb.append(this.mVolume);
        sb.append(", speed=");
        sb.append(this.mSpeed);
        sb.append(", pitch=");
        sb.append(this.mPitch);
        sb.append(", depth=");
        sb.append(this.mDepth);
        sb.append(", isCacheInvalidation=");
        sb.append(this.mIsCacheInvalidation);
        sb.append(", advertiser=");
        sb.append(this.mAdvertiser);
        sb.append(", isSpotDescriptionTiming=");
        sb.append(this.mIsSpotDescriptionTiming);
        sb.append(", naturalGuideText=");
        sb.append(this.mNaturalGuideText);
        sb.append(", notificationGuideText=");
        return sb.append(this.mNotificationGuideText).append(")").toString();
    }
}
