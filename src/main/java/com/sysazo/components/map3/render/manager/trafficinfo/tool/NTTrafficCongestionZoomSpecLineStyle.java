/*
 * Per-zoom lookup tables for drawing congestion and regulation lines. Two size tables, a fit one
 * and a default one, give inner and outer line widths and offsets for ordinary and express roads,
 * plus dash length and interval, all in dot. A display table gives the DetailRoadType values shown
 * and whether arrows and fine lines are drawn. Each table is an enum with one constant per zoom 8
 * to 24 plus NONE at -1, and its static finder returns the constant whose zoom equals the
 * argument, else NONE. NTTrafficRegulationPainterCreator chooses a size table by LineSizeType and
 * scales its values by display density.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import map.traffic.DetailRoadType;

/**
 * 渋滞ライン描画に使用する{@link NTTrafficCongestionZoomSpecLineStyle}のパラメータクラス
 * 全ての値は[単位：dot]で指定する<br>
 */
public class NTTrafficCongestionZoomSpecLineStyle {

    /** 渋滞線<u>フィットサイズ</u>に使用するパラメータ */
    public enum NTTrafficCongestionLineFitSize{

        /** 無効設定 */
        NONE(-1, 0, 0, 0, 0, 0, 0, 0, 0),

        /** ズームレベル8に適用されるパラメータ */
        ZOOM8(8, 0, 0, 3, 5, 0, 0, 8, 2),

        /** ズームレベル9に適用されるパラメータ */
        ZOOM9(9, 0, 0, 3, 5, 0, 1.5f, 8, 2),

        /** ズームレベル10に適用されるパラメータ */
        ZOOM10(10, 0, 0, 3.5f, 5, 0, 2.2f, 8, 2),

        /** ズームレベル11に適用されるパラメータ */
        ZOOM11(11, 0, 0, 3.5f, 5, 0, 2.0f, 8, 2),

        /** ズームレベル12に適用されるパラメータ */
        ZOOM12(12, 2, 4, 4, 6, 1.4f, 2.3f, 8, 2),

        /** ズームレベル13に適用されるパラメータ */
        ZOOM13(13, 2.5f, 4, 4, 6, 1.4f, 2.3f, 8, 2),

        /** ズームレベル14に適用されるパラメータ */
        ZOOM14(14, 2.5f, 3.8f, 4, 6, 1.6f, 2.0f, 8, 2),

        /** ズームレベル15に適用されるパラメータ */
        ZOOM15(15, 2.5f, 4.5f, 4.5f, 7, 1.6f, 1.5f, 10, 2),

        /** ズームレベル16に適用されるパラメータ */
        ZOOM16(16, 2.8f, 5.5f, 5.5f, 7, 2.6f, 4.0f, 12, 2),

        /** ズームレベル17に適用されるパラメータ */
        ZOOM17(17, 3.2f, 5.5f, 5.5f, 7, 6, 4.5f, 12, 2),

        /** ズームレベル18に適用されるパラメータ */
        ZOOM18(18, 4, 5.5f, 5.5f, 7, 9, 6.5f, 18, 2),

        /** ズームレベル19に適用されるパラメータ */
        ZOOM19(19, 4, 5.5f, 6, 7.5f, 20, 6.5f, 18, 2),

        /** ズームレベル20に適用されるパラメータ */
        ZOOM20(20, 4, 5.5f, 6, 7.5f, 40, 6.5f, 18, 2),

        /** ズームレベル21に適用されるパラメータ */
        ZOOM21(21, 4, 5.5f, 6, 7.5f, 70, 6.5f, 18, 2),

        /** ズームレベル22に適用されるパラメータ */
        ZOOM22(22, 4, 5.5f, 6.5f, 8, 110, 6.5f, 22, 2),

        /** ズームレベル23に適用されるパラメータ */
        ZOOM23(23, 4, 5.5f, 6.5f, 8, 150, 6.5f, 22, 2),

        /** ズームレベル24に適用されるパラメータ */
        ZOOM24(24, 4, 5.5f, 6.5f, 8, 200, 6.5f, 22, 2),;

        /** ズームレベル */
        public final int zoomLevel;

        /** 一般道 - 内側の線の幅[dot] */
        public final float ordinaryInWidth;

        /** 一般道 - 外側の線の幅[dot] */
        public final float ordinaryOutWidth;

        /** 高速道 - 内側の線の幅[dot] */
        public final float expressInWidth;

        /** 高速道 - 外側の線の幅[dot] */
        public final float expressOutWidth;

        /** 一般道 - ズーム毎のオフセット */
        public final float ordinaryOffset;

        /** 高速道 - ズーム毎のオフセット */
        public final float expressOffset;

        /** 渋滞線が実線か点線かを決定する線長[dot] */
        public final float dashLength;

        /** 渋滞線が実線か点線かを決定する線間隔[dot] */
        public final float dashInterval;

        /**
         * コンストラクタ.
         *
         * @param zoomLevel 適用するズームレベル
         * @param ordinaryInWidth　一般道 - 内側の線の幅[dot]
         * @param ordinaryOutWidth　一般道 - 外側の線の幅[dot]
         * @param expressInWidth　高速道 - 内側の線の幅[dot]
         * @param expressOutWidth　高速道 - 外側の線の幅[dot]
         * @param ordinaryOffset 一般道 - ズーム毎のオフセット
         * @param expressOffset 高速道 - ズーム毎のオフセット
         * @param dashLength 渋滞線が実線か点線かを決定する線長[dot]
         * @param dashInterval 渋滞線が実線か点線かを決定する線間隔[dot]
         */
        NTTrafficCongestionLineFitSize(int zoomLevel,
                                       float ordinaryInWidth,
                                       float ordinaryOutWidth,
                                       float expressInWidth,
                                       float expressOutWidth,
                                       float ordinaryOffset,
                                       float expressOffset,
                                       float dashLength,
                                       float dashInterval) {
            // zoomLevel is the only key the finder matches on; the other values stay in dot here
            // and are scaled to pixels by display density only in
            // NTTrafficRegulationPainterCreator.
            this.zoomLevel = zoomLevel;

            // The creator turns the inner and outer widths into a two-stroke line: the outer width
            // is drawn first in the background colour and the inner one on top in the base colour.
            // So an outer width larger than the inner width shows as a border, e.g. ZOOM12
            // ordinary 4 over 2 leaves 4 − 2 = 2 dot of total border width. Ordinary widths are 0
            // for ZOOM8 to ZOOM11.
            this.ordinaryInWidth = ordinaryInWidth;
            this.ordinaryOutWidth = ordinaryOutWidth;
            this.expressInWidth = expressInWidth;
            this.expressOutWidth = expressOutWidth;
            // Offsets are per zoom, and the creator subtracts this level's offset from the next
            // level's to get a variation. Fit ordinary offsets never fall as zoom rises (0 up to
            // 200), but fit express offsets do: ZOOM10 2.2 to ZOOM11 2.0 gives −0.2, and ZOOM14
            // 2.0 to ZOOM15 1.5 gives −0.5.
            this.ordinaryOffset = ordinaryOffset;
            this.expressOffset = expressOffset;

            // Dash values are in dot too; across ZOOM8 to ZOOM24 the interval stays 2 while the
            // length steps from 8 up to 22.
            this.dashLength = dashLength;
            this.dashInterval = dashInterval;
        }

        /**
         * ズームレベルに対応するフィットサイズ指定を返す.
         *
         * @param zoomLevel ズームレベル
         * @return ズームレベルに対応するフィットサイズ指定
         */
        public static NTTrafficCongestionLineFitSize findSizeSpec(int zoomLevel) {
            // values() yields constants in declaration order, so the scan starts with NONE, whose
            // zoomLevel is -1; an argument of -1 therefore also returns NONE. Each call walks up
            // to 18 constants.
            for (NTTrafficCongestionLineFitSize sizeStyle : NTTrafficCongestionLineFitSize.values()) {
                // Only an exact match counts and there is no clamping, so zoom 7 does not fall
                // back to ZOOM8, nor zoom 25 to ZOOM24.
                if (zoomLevel == sizeStyle.zoomLevel) {
                    return sizeStyle;
                }
            }
            // NONE has every width, offset and dash value at 0, so a caller that uses it unchecked
            // gets zero sizes. The creator looks up zoomLevel + 1 and swaps NONE for the current
            // spec, which makes the variation at ZOOM24 zero.
            return NONE;
        }
    }

    /** 渋滞線<u>デフォルトサイズ</u>に使用するパラメータ */
    public enum NTTrafficCongestionLineDefaultSize {

        /** 無効設定 */
        NONE(-1, 0, 0, 0, 0, 0, 0, 0, 0),

        /** ズームレベル8に適用されるパラメータ */
        ZOOM8(8, 0, 0, 3, 5, 0, 0, 8, 2),

        /** ズームレベル9に適用されるパラメータ */
        ZOOM9(9, 0, 0, 3, 5, 0, 2.5f, 8, 2),

        /** ズームレベル10に適用されるパラメータ */
        ZOOM10(10, 0, 0, 3.5f, 5, 0, 3.5f, 8, 2),

        /** ズームレベル11に適用されるパラメータ */
        ZOOM11(11, 0, 0, 3.5f, 5, 0, 4, 8, 2),

        /** ズームレベル12に適用されるパラメータ */
        ZOOM12(12, 2, 4, 4, 6, 2, 4.5f, 8, 2),

        /** ズームレベル13に適用されるパラメータ */
        ZOOM13(13, 2.5f, 4, 4, 6, 2, 5, 8, 2),

        /** ズームレベル14に適用されるパラメータ */
        ZOOM14(14, 2.5f, 3.8f, 4, 6, 3, 6, 8, 2),

        /** ズームレベル15に適用されるパラメータ */
        ZOOM15(15, 2.8f, 4.8f, 5, 7, 4.5f, 6.5f, 10, 2),

        /** ズームレベル16に適用されるパラメータ */
        ZOOM16(16, 3.2f, 5.5f, 5.5f, 7, 4.5f, 6.5f, 12, 2),

        /** ズームレベル17に適用されるパラメータ */
        ZOOM17(17, 4, 5.5f, 5.5f, 7, 6, 6.5f, 12, 2),

        /** ズームレベル18に適用されるパラメータ */
        ZOOM18(18, 4, 5.5f, 6, 7.5f, 9, 6.5f, 18, 2),

        /** ズームレベル19に適用されるパラメータ */
        ZOOM19(19, 4, 5.5f, 6, 7.5f, 20, 6.5f, 18, 2),

        /** ズームレベル20に適用されるパラメータ */
        ZOOM20(20, 4, 5.5f, 6, 7.5f, 40, 6.5f, 18, 2),

        /** ズームレベル21に適用されるパラメータ */
        ZOOM21(21, 4, 5.5f, 6, 7.5f, 70, 6.5f, 18, 2),

        /** ズームレベル22に適用されるパラメータ */
        ZOOM22(22, 4, 5.5f, 6.5f, 8, 110, 6.5f, 22, 2),

        /** ズームレベル23に適用されるパラメータ */
        ZOOM23(23, 4, 5.5f, 6.5f, 8, 150, 6.5f, 22, 2),

        /** ズームレベル24に適用されるパラメータ */
        ZOOM24(24, 4, 5.5f, 6.5f, 8, 200, 6.5f, 22, 2),;

        /** ズームレベル */
        public final int zoomLevel;

        /** 一般道 - 内側の線の幅[dot] */
        public final float ordinaryInWidth;

        /** 一般道 - 外側の線の幅[dot] */
        public final float ordinaryOutWidth;

        /** 高速道路 - 内側の線の幅[dot] */
        public final float expressInWidth;

        /** 高速道路 - 外側の線の幅[dot] */
        public final float expressOutWidth;

        /** 一般道 - ズーム毎のオフセット */
        public final float ordinaryOffset;

        /** 高速道路 - ズーム毎のオフセット */
        public final float expressOffset;

        /** 渋滞線が実線か点線かを決定する線長[dot] */
        public final float dashLength;

        /** 渋滞線が実線か点線かを決定する線間隔[dot] */
        public final float dashInterval;

        /**
         * コンストラクタ.
         *
         * @param zoomLevel 適用するズームレベル
         * @param ordinaryInWidth　一般道 - 内側の線の幅[dot]
         * @param ordinaryOutWidth　一般道 - 外側の線の幅[dot]
         * @param expressInWidth　高速道路 - 内側の線の幅[dot]
         * @param expressOutWidth　高速道路 - 外側の線の幅[dot]
         * @param ordinaryOffset 一般道 - ズーム毎のオフセット
         * @param expressOffset 高速道路 - ズーム毎のオフセット
         * @param dashLength 渋滞線が実線か点線かを決定する線長[dot]
         * @param dashInterval 渋滞線が実線か点線かを決定する線間隔[dot]
         */
        NTTrafficCongestionLineDefaultSize(int zoomLevel,
                                           float ordinaryInWidth,
                                           float ordinaryOutWidth,
                                           float expressInWidth,
                                           float expressOutWidth,
                                           float ordinaryOffset,
                                           float expressOffset,
                                           float dashLength,
                                           float dashInterval) {
            // Same layout and key as the fit table. The two tables match at ZOOM8 and from ZOOM19
            // to ZOOM24 and differ in between. For example, the ZOOM9 express offset is 2.5 here
            // against 1.5 in the fit table, and the ZOOM15 widths are 2.8/4.8/5/7 against
            // 2.5/4.5/4.5/7.
            this.zoomLevel = zoomLevel;

            this.ordinaryInWidth = ordinaryInWidth;
            this.ordinaryOutWidth = ordinaryOutWidth;
            this.expressInWidth = expressInWidth;
            this.expressOutWidth = expressOutWidth;
            // Neither offset column here ever decreases from one zoom to the next, so the
            // variation the creator derives from this table is never negative: ordinary ZOOM14 3
            // to ZOOM15 4.5 gives 1.5, and express ZOOM15 6.5 to ZOOM16 6.5 gives 0.
            this.ordinaryOffset = ordinaryOffset;
            this.expressOffset = expressOffset;

            this.dashLength = dashLength;
            this.dashInterval = dashInterval;
        }

        /**
         * ズームレベルに対応するデフォルトサイズ指定を返す.
         *
         * @param zoomLevel ズームレベル
         * @return ズームレベルに対応するデフォルトサイズ指定
         */
        public static NTTrafficCongestionLineDefaultSize findSizeSpec(int zoomLevel) {
            // Linear scan in declaration order with NONE first; the first constant whose zoomLevel
            // equals the argument wins.
            for (NTTrafficCongestionLineDefaultSize spec : NTTrafficCongestionLineDefaultSize.values()) {
                if (zoomLevel == spec.zoomLevel) {
                    return spec;
                }
            }
            // Reached for every zoom except -1 and 8 to 24; the creator tests the result against
            // NONE by reference.
            return NONE;
        }
    }

    /** 渋滞線<u>描画</u>に使用するパラメータ */
    public enum NTTrafficCongestionLineDispParam {

        /** 無効設定 */
        NONE(-1, Collections.<DetailRoadType>emptyList(), false, false),

        /** ズームレベル8に適用されるパラメータ */
        ZOOM8(8, Arrays.asList(
                DetailRoadType.EXPRESS), false, false),

        /** ズームレベル9に適用されるパラメータ */
        ZOOM9(9, Arrays.asList(
                DetailRoadType.EXPRESS), false, false),

        /** ズームレベル10に適用されるパラメータ */
        ZOOM10(10, Arrays.asList(
                DetailRoadType.EXPRESS), false, true),

        /** ズームレベル11に適用されるパラメータ */
        ZOOM11(11, Arrays.asList(
                DetailRoadType.EXPRESS), false, true),

        /** ズームレベル12に適用されるパラメータ */
        ZOOM12(12, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL), false, true),

        /** ズームレベル13に適用されるパラメータ */
        ZOOM13(13, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE), false, true),

        /** ズームレベル14に適用されるパラメータ */
        ZOOM14(14, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル15に適用されるパラメータ */
        ZOOM15(15, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル16に適用されるパラメータ */
        ZOOM16(16, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル17に適用されるパラメータ */
        ZOOM17(17, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル18に適用されるパラメータ */
        ZOOM18(18, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル19に適用されるパラメータ */
        ZOOM19(19, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル20に適用されるパラメータ */
        ZOOM20(20, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル21に適用されるパラメータ */
        ZOOM21(21, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル22に適用されるパラメータ */
        ZOOM22(22, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル23に適用されるパラメータ */
        ZOOM23(23, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),

        /** ズームレベル24に適用されるパラメータ */
        ZOOM24(24, Arrays.asList(
                DetailRoadType.EXPRESS,
                DetailRoadType.NATIONAL,
                DetailRoadType.MAJOR_LOCAL,
                DetailRoadType.PREFECTURE,
                DetailRoadType.MINOR), true, true),;

        /** ズームレベル */
        public final int zoomLevel;

        /** 表示対象の道路種別一覧 */
        public List<DetailRoadType> detailRoadTypeList;

        /** 矢印描画するか否か */
        public final boolean isArrow;

        /** 詳細な渋滞ライン(デフォルト)を表示するか否か */
        public final boolean isShowFine;

        /**
         * コンストラクタ.
         *
         * @param zoomLevel 適用するズームレベル
         * @param detailRoadTypes 表示対象とする道路種別のリスト
         * @param isArrow 矢印描画するか否か
         * @param isShowFine 詳細な渋滞ライン(デフォルト)を表示するか否か
         */
        NTTrafficCongestionLineDispParam(int zoomLevel, List<DetailRoadType> detailRoadTypes,
                                         boolean isArrow, boolean isShowFine) {

            // The list is stored by reference. NONE's list comes from Collections.emptyList, which
            // is immutable; the others come from Arrays.asList, which is fixed-size, so add and
            // remove throw while set works. Each constant is one shared instance, so any change
            // made through this field is seen by every later caller of findParamSpec.
            this.detailRoadTypeList = detailRoadTypes;
            // zoomLevel is the key findParamSpec matches exactly; NONE's -1 keeps it apart from
            // the real levels 8 to 24.
            this.zoomLevel = zoomLevel;
            // isArrow is false for ZOOM8 to ZOOM13 and true from ZOOM14, the same level at which
            // MINOR joins the road type list.
            this.isArrow = isArrow;
            // isShowFine is false only for NONE, ZOOM8 and ZOOM9; from ZOOM10 on it is true.
            this.isShowFine = isShowFine;
        }

        /**
         * ズームレベルに対応する渋滞線描画パラメータを返す.
         *
         * @param zoomLevel ズームレベル
         * @return ズームレベルに対応する渋滞線描画パラメータ
         */
        public static NTTrafficCongestionLineDispParam findParamSpec(int zoomLevel) {
            // Road type lists widen with zoom: EXPRESS alone for ZOOM8 to ZOOM11, NATIONAL and
            // MAJOR_LOCAL added at ZOOM12, PREFECTURE at ZOOM13 and MINOR from ZOOM14, five types
            // in all.
            for (NTTrafficCongestionLineDispParam dispParam : NTTrafficCongestionLineDispParam.values()) {
                if (zoomLevel == dispParam.zoomLevel) {
                    return dispParam;
                }
            }
            // NONE carries an empty road type list and both flags false, so a membership check
            // against its list finds no road type.
            return NONE;
        }
    }

}
