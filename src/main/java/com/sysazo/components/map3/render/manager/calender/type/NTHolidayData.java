/*
 * Pairs a date with a holiday name and exposes only getters. Instances come from the nested
 * Builder: its constructor takes both values, its setters can overwrite either one, and build
 * copies the current values into a new NTHolidayData.
 */
package com.sysazo.components.map3.render.manager.calender.type;

import java.util.Date;

public class NTHolidayData {
    private Date mDate;
    private String mHolidayName;

    public static final class Builder {
        private Date mDate;
        private String mHolidayName;

        public Builder(Date date, String holidayName) {
            mDate = date;
            mHolidayName = holidayName;
        }

        public Builder date(Date date){
            mDate = date;
            // Each setter returns the same builder, so calls can be chained before build.
            return Builder.this;
        }
        public Builder holidayName(String name){
            mHolidayName = name;
            return Builder.this;
        }

        public NTHolidayData build(){
            return new NTHolidayData(Builder.this);
        }
    }
    /**
     * The builder's current values are copied here, so changing the builder afterwards does not
     * affect an object that was already built.
     */
    public NTHolidayData(Builder builder) {
        mDate = builder.mDate;
        mHolidayName = builder.mHolidayName;
    }
    public static Builder builder(Date date, String holidayName){
        return new Builder(date, holidayName);
    }

    public Date getDate() {
        return mDate;
    }

    public String getHolidayName() {
        return mHolidayName;
    }
}
