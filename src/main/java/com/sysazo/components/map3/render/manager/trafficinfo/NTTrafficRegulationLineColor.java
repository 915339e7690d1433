/*
 * Pairs a day and a night set of regulation line colors and picks one according to a DayNightMode
 * value. The one-argument constructor shares a single set between both modes, while the
 * two-argument form keeps them separate. getLineColorParam returns the day set only for DAY and
 * the night set for every other value, including null.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import map.traffic.DayNightMode;

public class NTTrafficRegulationLineColor {

    /** 昼用カラーセット. **/
    private NTTrafficRegulationLineColorParam mDayLineColorParam;
    /** 夜用カラーセット. **/
    private NTTrafficRegulationLineColorParam mNightLineColorParam;

    /**
     * 1種類のカラーセットのみある場合のコンストラクタ.
     */
    public NTTrafficRegulationLineColor(NTTrafficRegulationLineColorParam param) {
        // The same instance is stored in both fields, so day and night lookups return the
        // identical object.
        this(param, param);
    }

    /**
     * 昼と夜のカラーがある場合のコンストラクタ.
     */
    public NTTrafficRegulationLineColor(NTTrafficRegulationLineColorParam day, NTTrafficRegulationLineColorParam night) {
        mDayLineColorParam = day;
        mNightLineColorParam = night;
    }

    /**
     * 昼夜共通のデフォルトパラメータを作成.
     */
    public static NTTrafficRegulationLineColor createDefaultLineColor() {
        // Two distinct objects are built with identical values, unlike the one-argument
        // constructor, which shares a single instance.
        NTTrafficRegulationLineColorParam day = new NTTrafficRegulationLineColorParam(0x282828, 0xFFFFFF);
        NTTrafficRegulationLineColorParam night = new NTTrafficRegulationLineColorParam(0x282828, 0xFFFFFF);
        return new NTTrafficRegulationLineColor(day, night);
    }

    /**
     * 昼用のLineColorParam取得.
     *
     * @return 昼用のLineColorParam
     */
    public NTTrafficRegulationLineColorParam getDayLineColorParam() {
        return mDayLineColorParam;
    }

    /**
     * 時間に応じたLineColorParamを取得.
     *
     * @param daynight 昼の場合DAY 夜の場合night
     */
    public NTTrafficRegulationLineColorParam getLineColorParam(DayNightMode daynight) {
        // 昼の場合は昼用を返す.
        if (daynight == DayNightMode.DAY) {
            // This is a reference comparison on the enum; any other value, including null, falls
            // through to the night set.
            return mDayLineColorParam;
        }

        // それ以外はNIGHTと判断して夜用に.
        return mNightLineColorParam;
    }

    /**
     * 夜用のLineColorParam取得.
     *
     * @return 夜用のLineColorParam
     */
    public NTTrafficRegulationLineColorParam getNightLineColorParam() {
        return mNightLineColorParam;
    }
}
