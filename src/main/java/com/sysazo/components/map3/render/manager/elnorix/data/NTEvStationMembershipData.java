/*
 * A membership entry made of a code and a name, gathered in a Builder and copied in by the
 * constructor; either one stays null when not set.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTEvStationMembershipData {
    private String mCode;
    private String mName;

    public static final class Builder {
        private String mCode;
        private String mName;

        public Builder code(String code) {
            this.mCode = code;
            return this;
        }

        public Builder name(String name) {
            this.mName = name;
            return this;
        }

        public NTEvStationMembershipData build() {
            return new NTEvStationMembershipData(this);
        }

    }

    /**
     * Public, so it can also be called with a builder directly.
     */
    public NTEvStationMembershipData(Builder builder) {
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
}
