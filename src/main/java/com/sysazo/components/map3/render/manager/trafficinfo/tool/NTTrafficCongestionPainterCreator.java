/*
 * Turns a zoom level, day/night mode, line size type and color set into a painter holder for
 * drawing traffic congestion lines. The public entry point reads the size spec for the zoom level
 * and scales it by the display density captured at construction. The private holder builder then
 * makes two painter groups, one for VICS and one for probe data, which differ only in the isJcg
 * flag and the caller's arrow flag. Each group gets, per road kind and congestion level, a list of
 * native stroke painters plus a separately built list of matching stroke styles. The
 * smooth-traffic level is built only when the zoom spec asks for it.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import android.content.Context;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionLineColor;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficCongestionLineColorParam;
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionPainterHolder.NTTrafficCongestionPainterGroup;
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize;
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDispParam;
import com.sysazo.components.map3.render.manager.trafficinfo.tool.NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.traffic.DayNightMode;
import map.traffic.LineSizeType;

import app.map.stroke.ColorStrokeStyle;
import app.map.stroke.SolidStrokeStyle;
import app.map.stroke.StrokePainterFactory;
import app.map.stroke.StrokeStyle;

public class NTTrafficCongestionPainterCreator {

    /**
     * Color set used by the overload without a color argument; being static, every creator
     * instance shares this one object.
     */
    private static final NTTrafficCongestionLineColor DEFAULT_LINE_COLOR = NTTrafficCongestionLineColor
            .createDefaultLineColor();
    /**
     * Display density multiplier set once in the constructor; every width, offset and dash length
     * taken from the size specs is multiplied by it so lines scale with screen density.
     */
    private final float mDensity;

    /**
     * ストロークペインタ生成を行う。
     *
     * @param zoomLevel          ズームレベル
     * @param dayNightMode       昼／夜間
     * @param lineSizeType       線サイズタイプ
     * @param vicsAssistPainter  VICSの矢印表示有無
     * @param probeAssistPainter プローブの矢印表示有無
     */
    public NTTrafficCongestionPainterHolder createPainterHolder(int zoomLevel, DayNightMode dayNightMode, LineSizeType lineSizeType, boolean vicsAssistPainter, boolean probeAssistPainter) {
        return createPainterHolder(zoomLevel, dayNightMode, lineSizeType, DEFAULT_LINE_COLOR, vicsAssistPainter, probeAssistPainter);
    }

    /**
     * ストロークペインタ生成を行う。
     *
     * @param zoomLevel          ズームレベル
     * @param dayNightMode       昼／夜間
     * @param lineSizeType       線サイズタイプ
     * @param color              色
     * @param vicsAssistPainter  VICSの矢印表示有無
     * @param probeAssistPainter プローブの矢印表示有無
     */
    public NTTrafficCongestionPainterHolder createPainterHolder(int zoomLevel, DayNightMode dayNightMode, LineSizeType lineSizeType, NTTrafficCongestionLineColor color, boolean vicsAssistPainter, boolean probeAssistPainter) {
        // Ordinary and express roads take separate color params, each picked for the given
        // day/night mode.
        NTTrafficCongestionLineColorParam ordinaryColorParam = color.getOrdinaryLineColorParam(dayNightMode);
        NTTrafficCongestionLineColorParam expressColorParam = color.getExpressLineColorParam(dayNightMode);
        // Display spec for this zoom level decides whether arrows may show, whether the smooth
        // level is built, and which detail road types are handed to the holder.
        NTTrafficCongestionLineDispParam dispParam = NTTrafficCongestionLineDispParam.findParamSpec(zoomLevel);

        // Collects the density-scaled values; both branches below fill every field that the group
        // and holder builders read later.
        NTTrafficCongestionLineSizeParam sizeParam = new NTTrafficCongestionLineSizeParam();
        // Only LineSizeType.DEFAULT uses the default size table; every other size type, including
        // null, falls through to the fit size table. Both branches compute the same fields in the
        // same way.
        if (lineSizeType == LineSizeType.DEFAULT) {
            NTTrafficCongestionLineDefaultSize baseLineSize = NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel);
            // The spec for the next zoom level is read so the offset change between the two levels
            // can be stored as a variation.
            NTTrafficCongestionLineDefaultSize allowLineSize = NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel + 1);
            // When there is no spec for the next level, falling back to the base spec makes both
            // variations zero.
            if (allowLineSize == NTTrafficCongestionLineDefaultSize.NONE) {
                allowLineSize = baseLineSize;
            }
            sizeParam.ordinaryInWidth = baseLineSize.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = baseLineSize.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = baseLineSize.expressInWidth * mDensity;
            sizeParam.expressOutWidth = baseLineSize.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = baseLineSize.ordinaryOffset * mDensity;
            // Variation is the pixel change in offset when moving one zoom level up; for example
            // density 2.0, base offset 3 and next-level offset 4 give an ordinaryOffset of 6 and
            // an ordinaryVariation of 2.
            sizeParam.ordinaryVariation = (allowLineSize.ordinaryOffset - baseLineSize.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = baseLineSize.expressOffset * mDensity;
            sizeParam.expressVariation = (allowLineSize.expressOffset - baseLineSize.expressOffset) * mDensity;
            // Two-element dash pattern, dashLength then dashInterval, both density-scaled; this
            // one array object is passed to every style that takes dash intervals in both groups.
            sizeParam.dashIntervals = new float[]{
                    baseLineSize.dashLength * mDensity,
                    baseLineSize.dashInterval * mDensity,
            };
        } else {
            // Fit table path; it mirrors the default path above line for line, so the two stay in
            // step only if they are edited together.
            NTTrafficCongestionLineFitSize baseLineSize = NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel);
            NTTrafficCongestionLineFitSize allowLineSize = NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel + 1);
            if (allowLineSize == NTTrafficCongestionLineFitSize.NONE) {
                allowLineSize = baseLineSize;
            }
            sizeParam.ordinaryInWidth = baseLineSize.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = baseLineSize.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = baseLineSize.expressInWidth * mDensity;
            sizeParam.expressOutWidth = baseLineSize.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = baseLineSize.ordinaryOffset * mDensity;
            sizeParam.ordinaryVariation = (allowLineSize.ordinaryOffset - baseLineSize.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = baseLineSize.expressOffset * mDensity;
            sizeParam.expressVariation = (allowLineSize.expressOffset - baseLineSize.expressOffset) * mDensity;
            sizeParam.dashIntervals = new float[]{
                    baseLineSize.dashLength * mDensity,
                    baseLineSize.dashInterval * mDensity,
            };
        }
        return createPainterHolder(ordinaryColorParam, expressColorParam, dispParam, sizeParam, vicsAssistPainter, probeAssistPainter);
    }

    /**
     * {@link NTTrafficCongestionPainterHolder} 生成を行う。
     *
     * @param ordinaryColorParam 一般道の色プレゼンテーションパラメータ
     * @param expressColorParam  高速道の色プレゼンテーションパラメータ
     * @param dispParam          表示プレゼンテーションパラメータ
     * @param sizeParam          サイズプレゼンテーションパラメータ
     * @param vicsAssistPainter  VICSの矢印表示有無
     * @param probeAssistPainter プローブの矢印表示有無
     */
    private NTTrafficCongestionPainterHolder createPainterHolder(NTTrafficCongestionLineColorParam ordinaryColorParam, NTTrafficCongestionLineColorParam expressColorParam, NTTrafficCongestionLineDispParam dispParam, NTTrafficCongestionLineSizeParam sizeParam, boolean vicsAssistPainter, boolean probeAssistPainter) {
        // The VICS group is built with isJcg false, so its inline strokes are solid; the probe
        // group below passes true, which makes its inline strokes ColorStrokeStyle objects
        // carrying the dash pattern.
        NTTrafficCongestionPainterGroup vicsGroup = createPainterGroup(ordinaryColorParam, expressColorParam, sizeParam, dispParam, false, vicsAssistPainter);
        NTTrafficCongestionPainterGroup probeGroup = createPainterGroup(ordinaryColorParam, expressColorParam, sizeParam, dispParam, true, probeAssistPainter);
        NTTrafficCongestionPainterHolder holder = NTTrafficCongestionPainterHolder.createPainterHolder(vicsGroup, probeGroup);
        // The road type list and the offsets go on the holder itself rather than on the groups, so
        // VICS and probe share one set.
        holder.setShowDetailRoadTypeList(dispParam.detailRoadTypeList);
        holder.setOffset(sizeParam.ordinaryOffset, sizeParam.ordinaryVariation, sizeParam.expressOffset, sizeParam.expressVariation);
        return holder;
    }

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public NTTrafficCongestionPainterCreator(Context context) {
        // Density is read only here; a later change in display metrics does not affect painters
        // built by this instance.
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 渋滞ペインタ生成を行う。
     *
     * @param inWidth      インライン幅
     * @param outWidth     アウトライン幅
     * @param inColor      インライン色
     * @param outColor     アウトライン色
     * @param hasArrow     矢印
     * @param dashInterval 破線間隔
     * @param isJcg        境界線か否か
     */
    private List<INTNvGLStrokePainter> createCongestionPainter(float inWidth, float outWidth,
                                                               int inColor, int outColor, boolean hasArrow, float[] dashInterval, boolean isJcg) {
        // Builds fresh style objects and hands them to the factory to make native painters; the
        // style list itself is not returned.
        List<StrokeStyle> styleList = createCongestionStyleList(inWidth, outWidth, inColor, outColor, hasArrow, dashInterval, isJcg);
        return StrokePainterFactory.toPainters(styleList);
    }

    /**
     * 渋滞スタイルリスト生成を行う。
     *
     * @param inWidth      インライン幅
     * @param outWidth     アウトライン幅
     * @param inColor      インライン色
     * @param outColor     アウトライン色
     * @param hasArrow     矢印
     * @param dashInterval 破線間隔
     * @param isJcg        境界線か否か
     */
    private List<StrokeStyle> createCongestionStyleList(float inWidth, float outWidth,
                                                        int inColor, int outColor, boolean hasArrow, float[] dashInterval, boolean isJcg) {
        // The outline entry always precedes the inline entry in the list. A width of zero still
        // adds a layer; only a negative width leaves it out, so a spec giving -1 for the outline
        // yields a one-entry list.
        List<StrokeStyle> list = new ArrayList<>();
        // With isJcg the inline stroke becomes a ColorStrokeStyle carrying the dash pattern; the
        // outline is a SolidStrokeStyle in both branches.
        if (isJcg) {
            if (outWidth >= 0.0F) {
                SolidStrokeStyle solidStroke = new SolidStrokeStyle(outColor, outWidth, false);
                // dashEnabled follows the arrow flag on every stroke in this list, the outline
                // included.
                solidStroke.dashEnabled = hasArrow;
                list.add(solidStroke);
            }
            if (inWidth >= 0.0F) {
                ColorStrokeStyle colorStyle = new ColorStrokeStyle(inColor, inWidth, dashInterval);
                colorStyle.dashEnabled = hasArrow;
                list.add(colorStyle);
            }
        } else {
            if (outWidth >= 0.0F) {
                SolidStrokeStyle solidStroke = new SolidStrokeStyle(outColor, outWidth, false);
                solidStroke.dashEnabled = hasArrow;
                list.add(solidStroke);
            }
            if (inWidth >= 0.0F) {
                SolidStrokeStyle solidStroke = new SolidStrokeStyle(inColor, inWidth, false);
                solidStroke.dashEnabled = hasArrow;
                list.add(solidStroke);
            }
        }
        return list;
    }

    /**
     * スムーズペインタ生成を行う。
     *
     * @param inWidth      インライン幅
     * @param outWidth     アウトライン幅
     * @param inColor      インライン色
     * @param outColor     アウトライン色
     * @param dashInterval 破線間隔
     * @param isJcg        境界線か否か
     */
    private List<INTNvGLStrokePainter> createFinePainter(float inWidth, float outWidth,
                                                         int inColor, int outColor, float[] dashInterval, boolean isJcg) {
        // Same flow as the congestion painter builder: fresh styles go straight to the factory and
        // the style list is not returned.
        List<StrokeStyle> list = createFineStyleList(inWidth, outWidth, inColor, outColor, dashInterval, isJcg);
        return StrokePainterFactory.toPainters(list);
    }

    /**
     * スムーズスタイルリスト生成を行う。
     *
     * @param inWidth      インライン幅
     * @param outWidth     アウトライン幅
     * @param inColor      インライン色
     * @param outColor     アウトライン色
     * @param dashInterval 破線間隔
     * @param isJcg        境界線か否か
     */
    private List<StrokeStyle> createFineStyleList(float inWidth, float outWidth,
                                                  int inColor, int outColor, float[] dashInterval, boolean isJcg) {
        // Same layer order and negative-width rule as the congestion list, but this builder takes
        // no arrow flag and never sets dashEnabled.
        List<StrokeStyle> list = new ArrayList<>();
        if (isJcg) {
            if (outWidth >= 0.0F) {
                list.add(new SolidStrokeStyle(outColor, outWidth, false));
            }
            if (inWidth >= 0.0F) {
                list.add(new ColorStrokeStyle(inColor, inWidth, dashInterval));
            }
        } else {
            // Without isJcg the smooth level passes true as the last SolidStrokeStyle argument,
            // where the congestion levels pass false.
            if (outWidth >= 0.0F) {
                list.add(new SolidStrokeStyle(outColor, outWidth, true));
            }
            if (inWidth >= 0.0F) {
                list.add(new SolidStrokeStyle(inColor, inWidth, true));
            }
        }
        return list;
    }

    /**
     * NTTrafficCongestionPainterGroupを生成する。
     *
     * @param ordinaryColorParam 一般道の色プレゼンテーションパラメータ
     * @param expressColorParam  高速道の色プレゼンテーションパラメータ
     * @param sizeParam          サイズプレゼンテーションパラメータ
     * @param dispParam          表示プレゼンテーションパラメータ
     * @param isJcg              境界線か否か
     * @param hasArrow           矢印を表示するか否か
     * @return 生成したペインタグループ
     */
    private NTTrafficCongestionPainterGroup createPainterGroup(NTTrafficCongestionLineColorParam ordinaryColorParam, NTTrafficCongestionLineColorParam expressColorParam, NTTrafficCongestionLineSizeParam sizeParam, NTTrafficCongestionLineDispParam dispParam, boolean isJcg, boolean hasArrow) {
        // 線幅設定
        float ordinaryInWidth = sizeParam.ordinaryInWidth;
        float ordinaryOutWidth = sizeParam.ordinaryOutWidth;
        float expressInWidth = sizeParam.expressInWidth;
        float expressOutWidth = sizeParam.expressOutWidth;
        // アウトライン色設定
        int outColor = ordinaryColorParam.backgroundColor;
        float[] arrowPainterParam = sizeParam.dashIntervals;
        // 矢印表示判定
        boolean isArrow = dispParam.isArrow && hasArrow;
        // 一般道・高速道の各色ペインター
        List<INTNvGLStrokePainter> ordinarySuperCongestionPainter = createCongestionPainter(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.superCongestionColor, outColor, isArrow, arrowPainterParam, isJcg);
        List<INTNvGLStrokePainter> expressSuperCongestionPainter = createCongestionPainter(expressInWidth, expressOutWidth, expressColorParam.superCongestionColor, outColor, isArrow, arrowPainterParam, isJcg);
        List<INTNvGLStrokePainter> ordinaryCongestionPainter = createCongestionPainter(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.congestionColor, outColor, isArrow, arrowPainterParam, isJcg);
        List<INTNvGLStrokePainter> expressCongestionPainter = createCongestionPainter(expressInWidth, expressOutWidth, expressColorParam.congestionColor, outColor, isArrow, arrowPainterParam, isJcg);
        List<INTNvGLStrokePainter> ordinaryJamPainter = createCongestionPainter(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.jamColor, outColor, isArrow, arrowPainterParam, isJcg);
        List<INTNvGLStrokePainter> expressJamPainter = createCongestionPainter(expressInWidth, expressOutWidth, expressColorParam.jamColor, outColor, isArrow, arrowPainterParam, isJcg);
        // スムーズ表示設定あれば生成
        List<INTNvGLStrokePainter> ordinaryFinePainter = null;
        // Both stay null unless the spec shows the smooth level; the group then returns null for
        // FINE painter lookups.
        List<INTNvGLStrokePainter> expressFinePainter = null;
        if (dispParam.isShowFine) {
            ordinaryFinePainter = createFinePainter(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.fineColor, outColor, arrowPainterParam, isJcg);
            expressFinePainter = createFinePainter(expressInWidth, expressOutWidth, expressColorParam.fineColor, outColor, arrowPainterParam, isJcg);
        }
        NTTrafficCongestionPainterGroup group = new NTTrafficCongestionPainterGroup();
        // The group keeps these lists by reference. The style lists set next come from fresh
        // calls, so they hold separate StrokeStyle objects with the same settings rather than the
        // ones behind these painters.
        group.setOrdinaryPainter(ordinarySuperCongestionPainter, ordinaryCongestionPainter, ordinaryJamPainter, ordinaryFinePainter);
        group.setExpressPainter(expressSuperCongestionPainter, expressCongestionPainter, expressJamPainter, expressFinePainter);
        // StrokeStyle
        group.setOrdinaryStyleList(
                createCongestionStyleList(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.superCongestionColor, outColor, isArrow, arrowPainterParam, isJcg),
                createCongestionStyleList(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.congestionColor, outColor, isArrow, arrowPainterParam, isJcg),
                createCongestionStyleList(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.jamColor, outColor, isArrow, arrowPainterParam, isJcg));
        group.setExpressStyleList(
                createCongestionStyleList(expressInWidth, expressOutWidth, expressColorParam.superCongestionColor, outColor, isArrow, arrowPainterParam, isJcg),
                createCongestionStyleList(expressInWidth, expressOutWidth, expressColorParam.congestionColor, outColor, isArrow, arrowPainterParam, isJcg),
                createCongestionStyleList(expressInWidth, expressOutWidth, expressColorParam.jamColor, outColor, isArrow, arrowPainterParam, isJcg));
        // The smooth style lists are set only here; with isShowFine false those group fields stay
        // null.
        if (dispParam.isShowFine) {
            group.setFineOrdinaryStyleList(createFineStyleList(ordinaryInWidth, ordinaryOutWidth, ordinaryColorParam.fineColor, outColor, arrowPainterParam, isJcg));
            group.setFineExpressStyleList(createFineStyleList(expressInWidth, expressOutWidth, expressColorParam.fineColor, outColor, arrowPainterParam, isJcg));
        }

        return group;
    }

}
