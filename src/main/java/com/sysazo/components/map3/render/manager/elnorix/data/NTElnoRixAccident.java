/*
 * A value object for one accident's details: detail, type, and for each of two parties a party and
 * a damage string. A Builder collects the strings one setter at a time and build() copies them
 * into a new instance; fields never set stay null. No setters exist on the built object, so its
 * values are fixed at build().
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTElnoRixAccident {
    private String mDetail;
    private String mType;
    private String mPartyA;
    private String mPartyB;
    private String mDamageA;
    private String mDamageB;

    /**
     * A builder can be reused; each build() makes a new instance from the values held at that
     * moment.
     */
    public static final class Builder {
        private String mDetail;
        private String mType;
        private String mPartyA;
        private String mPartyB;
        private String mDamageA;
        private String mDamageB;

        public Builder damageA(String damageA) {
            this.mDamageA = damageA;
            return this;
        }

        public Builder damageB(String damageB) {
            this.mDamageB = damageB;
            return this;
        }

        public Builder detail(String detail) {
            this.mDetail = detail;
            return this;
        }

        public Builder partyA(String partyA) {
            this.mPartyA = partyA;
            return this;
        }

        public Builder partyB(String partyB) {
            this.mPartyB = partyB;
            return this;
        }

        public Builder type(String type) {
            this.mType = type;
            return this;
        }

        public NTElnoRixAccident build() {
            return new NTElnoRixAccident(this);
        }

    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private NTElnoRixAccident(Builder builder) {
        mDetail = builder.mDetail;
        mType = builder.mType;
        mPartyA = builder.mPartyA;
        mPartyB = builder.mPartyB;
        mDamageA = builder.mDamageA;
        mDamageB = builder.mDamageB;
    }

    /**
     * Entry point for making instances, since the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getDamageA() {
        return mDamageA;
    }

    public String getDamageB() {
        return mDamageB;
    }

    public String getDetail() {
        return mDetail;
    }

    public String getPartyA() {
        return mPartyA;
    }

    public String getPartyB() {
        return mPartyB;
    }

    public String getType() {
        return mType;
    }
}
