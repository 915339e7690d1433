/*
 * Fuel prices for regular, premium and diesel, each a nullable Integer with its own timestamp
 * string. A Builder gathers them and build() moves them into a new instance through the private
 * constructor. A price or timestamp never set stays null, and each timestamp is kept as the string
 * given.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTElnoRixGasPrice {

    private Integer mRegular;
    private Integer mPremium;
    private Integer mDiesel;
    private String mRegularTimeStamp;
    private String mPremiumTimeStamp;
    private String mDieselTimeStamp;

    public static final class Builder {
        private Integer mRegular;
        private Integer mPremium;
        private Integer mDiesel;
        private String mRegularTimeStamp;
        private String mPremiumTimeStamp;
        private String mDieselTimeStamp;

        /**
         * Sets the diesel price, read back through getDiesel().
         */
        public Builder deisel(Integer diesel) {
            mDiesel = diesel;
            return this;
        }

        /**
         * Sets the timestamp read back through getDieselTimeStamp().
         */
        public Builder deiselTimeStamp(String dieselTimeStamp) {
            mDieselTimeStamp = dieselTimeStamp;
            return this;
        }

        /**
         * Sets the premium price, read back through getPremium().
         */
        public Builder premiun(Integer premiun) {
            mPremium = premiun;
            return this;
        }

        /**
         * Sets the timestamp read back through getPremiumTimeStamp().
         */
        public Builder premiunTimeStamp(String premiunTimeStamp) {
            mPremiumTimeStamp = premiunTimeStamp;
            return this;
        }

        public Builder regular(Integer regular) {
            mRegular = regular;
            return this;
        }

        public Builder regularTimeStamp(String regularTimeStamp) {
            mRegularTimeStamp = regularTimeStamp;
            return this;
        }

        public NTElnoRixGasPrice build() {
            return new NTElnoRixGasPrice(this);
        }
    }

    /**
     * Private, so instances come only from builder().build().
     */
    private NTElnoRixGasPrice(Builder builder) {
        mRegular = builder.mRegular;
        mPremium = builder.mPremium;
        mDiesel = builder.mDiesel;
        mRegularTimeStamp = builder.mRegularTimeStamp;
        mPremiumTimeStamp = builder.mPremiumTimeStamp;
        mDieselTimeStamp = builder.mDieselTimeStamp;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * All three price getters return null for a fuel whose price was never set.
     */
    public Integer getDiesel() {
        return mDiesel;
    }

    public String getDieselTimeStamp() {
        return mDieselTimeStamp;
    }

    public Integer getPremium() {
        return mPremium;
    }

    public String getPremiumTimeStamp() {
        return mPremiumTimeStamp;
    }

    public Integer getRegular() {
        return mRegular;
    }

    public String getRegularTimeStamp() {
        return mRegularTimeStamp;
    }
}
