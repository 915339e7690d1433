/*
 * Pairs a code with a name in an object created only through its Builder. A call such as
 * builder().code(c).name(n).build() copies both strings into the private constructor, and either
 * one stays null if its setter is skipped.
 */
package com.sysazo.components.map3.render.manager.elnorix.data;

public class NTElnoRixSiteData {
    private String mCode;
    private String mName;

    private NTElnoRixSiteData(Builder builder) {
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

    public static final class Builder {
        private String mCode;
        private String mName;

        public NTElnoRixSiteData build() {
            return new NTElnoRixSiteData(this);
        }

        public Builder code(String code) {
            mCode = code;
            return this;
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }
    }
}
