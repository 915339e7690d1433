/*
 * Picks the colour set for drawing congestion lines from four slots, one for each pairing of day
 * or night with ordinary road or expressway. The constructors fill the slots from one, two or four
 * colour sets, and two factories build a fixed default or the default with one colour replaced.
 * Callers pass a DayNightMode to getOrdinaryLineColorParam or getExpressLineColorParam, while the
 * other getters read one slot directly.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import map.traffic.DayNightMode;

/**
 * 混雑線描画色.
 */
public class NTTrafficCongestionLineColor {

    /** 昼用一般道路 */
    private NTTrafficCongestionLineColorParam mDayOrdinaryLineColorParam;
    /** 昼用高速道路 */
    private NTTrafficCongestionLineColorParam mDayExpressLineColorParam;
    /** 夜用一般道路 */
    private NTTrafficCongestionLineColorParam mNightOrdinaryLineColorParam;
    /** 夜用高速道路 */
    private NTTrafficCongestionLineColorParam mNightExpressLineColorParam;

    /**
     * コンストラクタ.
     * @param colorParam 描画色
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam colorParam) {
        // All four slots hold the same object, so every getter returns that one instance whatever
        // the mode or road kind.
        this(colorParam, colorParam, colorParam, colorParam);
    }

    /**
     * コンストラクタ.
     * @param ordinaryLineColorParam 一般道路用描画色
     * @param expressLineColorParam  高速道路用描画色
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam ordinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam expressLineColorParam) {
        // Day and night share the colour sets: the ordinary one fills both ordinary slots and the
        // express one fills both express slots.
        this(ordinaryLineColorParam, expressLineColorParam, ordinaryLineColorParam, expressLineColorParam);
    }

    /**
     * コンストラクタ.
     * @param dayOrdinaryLineColorParam   昼用一般道路描画色
     * @param dayExpressLineColorParam    昼用高速道路描画色
     * @param nightOrdinaryLineColorParam 夜用一般道路描画色
     * @param nightExpressLineColorParam  夜用高速道路描画色
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam dayOrdinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam dayExpressLineColorParam,
                                        NTTrafficCongestionLineColorParam nightOrdinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam nightExpressLineColorParam) {
        mDayOrdinaryLineColorParam = dayOrdinaryLineColorParam;
        mDayExpressLineColorParam = dayExpressLineColorParam;
        mNightOrdinaryLineColorParam = nightOrdinaryLineColorParam;
        mNightExpressLineColorParam = nightExpressLineColorParam;
    }

    /**
     * Each set lists five colours in the order createWithFineColor reads them back: super
     * congestion, congestion, jam, fine and background; every call creates four new sets.
     */
    public static NTTrafficCongestionLineColor createDefaultLineColor() {
        NTTrafficCongestionLineColorParam dayOrdinaryColorParameter = new NTTrafficCongestionLineColorParam(
                // RgbColor
                0x961400,
                0xD22D2D,
                0xD77D41,
                0x419141,
                0xE3E3E3);

        NTTrafficCongestionLineColorParam dayExpressColorParameter = new NTTrafficCongestionLineColorParam(
                // RgbColor
                0xA5230F,
                0xE13C3C,
                0xE68C50,
                0x4B9B4B,
                0xE3E3E3);

        // The night sets use 0x00000000 as background where the day sets use 0xE3E3E3, and their
        // other four colours also differ from the day ones.
        NTTrafficCongestionLineColorParam nightOrdinaryColorParameter = new NTTrafficCongestionLineColorParam(
                // RgbColor
                0x960000,
                0xFF4646,
                0xFA9619,
                0x28733C,
                0x00000000);

        NTTrafficCongestionLineColorParam nightExpressColorParameter = new NTTrafficCongestionLineColorParam(
                // RgbColor
                0x960000,
                0xFF4646,
                0xFF9B1E,
                0x37824B,
                0x00000000);

        return new NTTrafficCongestionLineColor(
                dayOrdinaryColorParameter,
                dayExpressColorParameter,
                nightOrdinaryColorParameter,
                nightExpressColorParameter);
    }

    /**
     * Starts from a fresh default and rebuilds each of the four slots, keeping its super
     * congestion, congestion, jam and background colours and putting fineColor in the fine
     * position. For example, with fineColor 0x0000FF the day ordinary set becomes 0x961400,
     * 0xD22D2D, 0xD77D41, 0x0000FF, 0xE3E3E3, and the night express set becomes 0x960000,
     * 0xFF4646, 0xFF9B1E, 0x0000FF, 0x00000000.
     */
    public static NTTrafficCongestionLineColor createWithFineColor(int fineColor) {
        NTTrafficCongestionLineColor defaultData = NTTrafficCongestionLineColor.createDefaultLineColor();

        NTTrafficCongestionLineColorParam dayOrdinaryColorParameter = new NTTrafficCongestionLineColorParam(
                defaultData.getDayOrdinaryLineColorParam().superCongestionColor,
                defaultData.getDayOrdinaryLineColorParam().congestionColor,
                defaultData.getDayOrdinaryLineColorParam().jamColor,
                fineColor,
                defaultData.getDayOrdinaryLineColorParam().backgroundColor);

        NTTrafficCongestionLineColorParam dayExpressColorParameter = new NTTrafficCongestionLineColorParam(
                defaultData.getDayExpressLineColorParam().superCongestionColor,
                defaultData.getDayExpressLineColorParam().congestionColor,
                defaultData.getDayExpressLineColorParam().jamColor,
                fineColor,
                defaultData.getDayExpressLineColorParam().backgroundColor);

        NTTrafficCongestionLineColorParam nightOrdinaryColorParameter = new NTTrafficCongestionLineColorParam(
                defaultData.getNightOrdinaryLineColorParam().superCongestionColor,
                defaultData.getNightOrdinaryLineColorParam().congestionColor,
                defaultData.getNightOrdinaryLineColorParam().jamColor,
                fineColor,
                defaultData.getNightOrdinaryLineColorParam().backgroundColor);

        NTTrafficCongestionLineColorParam nightExpressColorParameter = new NTTrafficCongestionLineColorParam(
                defaultData.getNightExpressLineColorParam().superCongestionColor,
                defaultData.getNightExpressLineColorParam().congestionColor,
                defaultData.getNightExpressLineColorParam().jamColor,
                fineColor,
                defaultData.getNightExpressLineColorParam().backgroundColor);

        return new NTTrafficCongestionLineColor(
                dayOrdinaryColorParameter,
                dayExpressColorParameter,
                nightOrdinaryColorParameter,
                nightExpressColorParameter);
    }

    public NTTrafficCongestionLineColorParam getDayExpressLineColorParam() {
        return mDayExpressLineColorParam;
    }

    public NTTrafficCongestionLineColorParam getDayOrdinaryLineColorParam() {
        return mDayOrdinaryLineColorParam;
    }

    /**
     * Only DayNightMode.DAY selects the day slot; any other value, null included, gets the night
     * slot.
     */
    public NTTrafficCongestionLineColorParam getExpressLineColorParam(DayNightMode colorMode) {
        return (colorMode == DayNightMode.DAY) ? mDayExpressLineColorParam : mNightExpressLineColorParam;
    }

    public NTTrafficCongestionLineColorParam getNightExpressLineColorParam() {
        return mNightExpressLineColorParam;
    }

    public NTTrafficCongestionLineColorParam getNightOrdinaryLineColorParam() {
        return mNightOrdinaryLineColorParam;
    }

    /**
     * Same rule as getExpressLineColorParam: DAY gives the day ordinary set, and everything else,
     * null included, gives the night ordinary set.
     */
    public NTTrafficCongestionLineColorParam getOrdinaryLineColorParam(DayNightMode colorMode) {
        return (colorMode == DayNightMode.DAY) ? mDayOrdinaryLineColorParam : mNightOrdinaryLineColorParam;
    }

}
