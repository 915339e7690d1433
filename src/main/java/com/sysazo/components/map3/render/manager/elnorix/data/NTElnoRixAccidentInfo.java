/*
 * A record for one traffic accident, combining an ID, police station, road info, the accident
 * details, occurrence date, day or night, weather and a source name. Values are gathered in a
 * Builder and moved into the instance by the constructor, and any field never set is null. Dates,
 * day or night and weather are held as strings just as given, with no parsing or checking. The
 * nested accident is an NTElnoRixAccident built through that class's own builder.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTElnoRixAccidentInfo {

    private String mAccidentId;
    private String mPoliceStation;
    private NTElnoRixRoadInfo mRoadInfo;
    private NTElnoRixAccident mAccident;
    private String mOccurrenceDate;
    private String mDayNight;
    private String mWeather;
    private String mSourceName;

    /**
     * Each setter returns the builder so calls can be chained; setting a field twice keeps the
     * last value.
     */
    public static final class Builder {
        private String mAccidentId;
        private String mPoliceStation;
        private NTElnoRixRoadInfo mRoadInfo;
        private NTElnoRixAccident mAccident;
        private String mOccurrenceDate;
        private String mDayNight;
        private String mWeather;
        private String mSourceName;

        public Builder accident(NTElnoRixAccident accident) {
            this.mAccident = accident;
            return this;
        }

        public Builder accidentId(String accidentId) {
            this.mAccidentId = accidentId;
            return this;
        }

        public Builder dayNight(String dayNight) {
            this.mDayNight = dayNight;
            return this;
        }

        public Builder occurrenceDate(String occurrenceDate) {
            this.mOccurrenceDate = occurrenceDate;
            return this;
        }

        public Builder policeStation(String policeStation) {
            this.mPoliceStation = policeStation;
            return this;
        }

        public Builder roadInfo(NTElnoRixRoadInfo roadInfo) {
            this.mRoadInfo = roadInfo;
            return this;
        }

        public Builder sourceName(String sourceName) {
            this.mSourceName = sourceName;
            return this;
        }

        public Builder weather(String weather) {
            this.mWeather = weather;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several records.
         */
        public NTElnoRixAccidentInfo build() {
            return new NTElnoRixAccidentInfo(this);
        }

    }

    /**
     * Unlike NTElnoRixAccident this constructor is public, so it can also be called with a builder
     * directly. The nested road info and accident objects are stored by reference, not copied.
     */
    public NTElnoRixAccidentInfo(Builder builder) {
        mAccidentId = builder.mAccidentId;
        mPoliceStation = builder.mPoliceStation;
        mRoadInfo = builder.mRoadInfo;
        mAccident = builder.mAccident;
        mOccurrenceDate = builder.mOccurrenceDate;
        mDayNight = builder.mDayNight;
        mWeather = builder.mWeather;
        mSourceName = builder.mSourceName;
    }

    /**
     * Returns a fresh builder with every field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null when no accident was given to the builder.
     */
    public NTElnoRixAccident getAccident() {
        return mAccident;
    }

    public String getAccidentId() {
        return mAccidentId;
    }

    public String getDayNight() {
        return mDayNight;
    }

    /**
     * Returned exactly as given to the builder; callers needing a date must parse it themselves.
     */
    public String getOccurrenceDate() {
        return mOccurrenceDate;
    }

    public String getPoliceStation() {
        return mPoliceStation;
    }

    /**
     * Null when no road info was given to the builder.
     */
    public NTElnoRixRoadInfo getRoadInfo() {
        return mRoadInfo;
    }

    public String getSourceName() {
        return mSourceName;
    }

    public String getWeather() {
        return mWeather;
    }
}
