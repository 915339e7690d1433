/*
 * Holds one charger entry: a number, a code and a name, all nullable. A Builder collects them and
 * build() or the public constructor copies them in; values are stored as given with no checking.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTElnoRixChargerData {
    /**
     * Boxed, so a charger with no number given reads back as null rather than 0.
     */
    private Integer mNumber;
    private String mCode;
    private String mName;

    public static final class Builder {
        private Integer mNumber;
        private String mCode;
        private String mName;

        public Builder number(Integer number) {
            this.mNumber = number;
            return this;
        }

        public Builder code(String code) {
            this.mCode = code;
            return this;
        }

        public Builder name(String name) {
            this.mName = name;
            return this;
        }

        public NTElnoRixChargerData build() {
            return new NTElnoRixChargerData(this);
        }
    }

    /**
     * Public, so it can also be called with a builder directly.
     */
    public NTElnoRixChargerData(Builder builder) {
        mNumber = builder.mNumber;
        mCode = builder.mCode;
        mName = builder.mName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public Integer getNumber() {
        return mNumber;
    }

}
