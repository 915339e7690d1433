/*
 * Builds a regulation line painter holder for one zoom level, day/night mode and line size type.
 * The public entry looks up colours for the mode, and size specs for the current and next zoom in
 * NTTrafficCongestionZoomSpecLineStyle. It scales widths and offsets by the display density taken
 * in the constructor, then builds an outer-then-inner stroke painter list for each road class.
 * Offsets and their per-zoom variation are stored on the returned holder. The overload without a
 * colour uses one shared default colour.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import android.content.Context;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationLineColor;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficRegulationLineColorParam;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.traffic.DayNightMode;
import map.traffic.LineSizeType;

import app.map.stroke.SolidStrokeStyle;
import app.map.stroke.StrokePainterFactory;

public class NTTrafficRegulationPainterCreator {

    /**
     * Display density from DisplayMetrics; every dot value from the size tables is multiplied by
     * it, e.g. an express outer width of 7 at density 3.0 becomes 21 pixels.
     */
    private final float mDensity;

    /**
     * Static, so it is built once when the class loads and shared by every instance; the
     * three-argument createPainterHolder passes it.
     */
    private static final NTTrafficRegulationLineColor DEFAULT_LINE_COLOR
            = NTTrafficRegulationLineColor.createDefaultLineColor();

    public NTTrafficRegulationPainterHolder createPainterHolder(int zoomLevel, DayNightMode dayNightMode, LineSizeType lineSizeType) {
        return createPainterHolder(zoomLevel, dayNightMode, lineSizeType, DEFAULT_LINE_COLOR);
    }

    /**
     * Any LineSizeType other than DEFAULT, null included, takes the fit table branch.
     * regulationLineColor is dereferenced at once, so null throws NullPointerException.
     */
    public NTTrafficRegulationPainterHolder createPainterHolder(int zoomLevel, DayNightMode dayNightMode, LineSizeType lineSizeType, NTTrafficRegulationLineColor regulationLineColor) {
        NTTrafficRegulationLineColorParam trafficRegulationLineColorParam = regulationLineColor.getLineColorParam(dayNightMode);
        NTTrafficRegulationLineSizeParam sizeParam = new NTTrafficRegulationLineSizeParam();
        if (lineSizeType == LineSizeType.DEFAULT) {
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize sizeStyleNow
                    = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel);
            // The next zoom's spec is fetched only to work out how the offsets change toward it.
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize sizeStyleNext
                    = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.findSizeSpec(zoomLevel + 1);

            // 次のズームレベルの指定が無い場合は現在の指定を使う
            sizeStyleNext = (sizeStyleNext == NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineDefaultSize.NONE)
                    ? sizeStyleNow : sizeStyleNext;

            // When zoomLevel has no entry, sizeStyleNow is NONE and sizeStyleNext falls back to
            // it, so every width, offset and variation becomes 0.
            sizeParam.ordinaryInWidth = sizeStyleNow.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = sizeStyleNow.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = sizeStyleNow.expressInWidth * mDensity;
            sizeParam.expressOutWidth = sizeStyleNow.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = sizeStyleNow.ordinaryOffset * mDensity;
            // Variation is the offset change to the next zoom in pixels, e.g. ordinary ZOOM14 3 to
            // ZOOM15 4.5 gives 1.5 × density.
            sizeParam.ordinaryVariation = (sizeStyleNext.ordinaryOffset - sizeStyleNow.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = sizeStyleNow.expressOffset * mDensity;
            sizeParam.expressVariation = (sizeStyleNext.expressOffset - sizeStyleNow.expressOffset) * mDensity;
        } else {
            // Same computation over the fit table, whose express offsets can fall with zoom, so
            // expressVariation may be negative here: ZOOM10 2.2 to ZOOM11 2.0 gives −0.2 ×
            // density.
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize sizeStyleNow
                    = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel);
            NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize sizeStyleNext
                    = NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.findSizeSpec(zoomLevel + 1);

            // 次のズームレベルの指定が無い場合は現在の指定を使う
            sizeStyleNext = (sizeStyleNext == NTTrafficCongestionZoomSpecLineStyle.NTTrafficCongestionLineFitSize.NONE)
                    ? sizeStyleNow : sizeStyleNext;

            sizeParam.ordinaryInWidth = sizeStyleNow.ordinaryInWidth * mDensity;
            sizeParam.ordinaryOutWidth = sizeStyleNow.ordinaryOutWidth * mDensity;
            sizeParam.expressInWidth = sizeStyleNow.expressInWidth * mDensity;
            sizeParam.expressOutWidth = sizeStyleNow.expressOutWidth * mDensity;
            sizeParam.ordinaryOffset = sizeStyleNow.ordinaryOffset * mDensity;
            sizeParam.ordinaryVariation = (sizeStyleNext.ordinaryOffset - sizeStyleNow.ordinaryOffset) * mDensity;
            sizeParam.expressOffset = sizeStyleNow.expressOffset * mDensity;
            sizeParam.expressVariation = (sizeStyleNext.expressOffset - sizeStyleNow.expressOffset) * mDensity;
        }

        return createPainterHolder(trafficRegulationLineColorParam, sizeParam);
    }

    private NTTrafficRegulationPainterHolder createPainterHolder(NTTrafficRegulationLineColorParam trafficRegulationLineColorParam, NTTrafficRegulationLineSizeParam sizeParam) {
        NTTrafficRegulationPainterHolder.NTTrafficRegulationPainterGroup painterGroup =
                createPainterGroup(trafficRegulationLineColorParam, sizeParam);
        NTTrafficRegulationPainterHolder painterHolder = NTTrafficRegulationPainterHolder.createPainterHolder(painterGroup);
        // The holder's factory takes only the painter group, so offsets and variations are set
        // afterwards.
        painterHolder.setOffset(sizeParam.ordinaryOffset, sizeParam.ordinaryVariation, sizeParam.expressOffset, sizeParam.expressVariation);
        return painterHolder;
    }

    public NTTrafficRegulationPainterCreator(Context context) {
        // Density is read once here, so a later density change is not picked up by this instance.
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    private NTTrafficRegulationPainterHolder.NTTrafficRegulationPainterGroup createPainterGroup(
            NTTrafficRegulationLineColorParam trafficRegulationLineColorParam,
            NTTrafficRegulationLineSizeParam sizeParam) {
        // Ordinary and express lists share the same base and background colours and differ only in
        // widths.
        List<INTNvGLStrokePainter> ordinaryStyle = createRegulationColorStyle(
                sizeParam.ordinaryInWidth,
                sizeParam.ordinaryOutWidth,
                trafficRegulationLineColorParam.baseColor,
                trafficRegulationLineColorParam.backgroundColor
        );
        List<INTNvGLStrokePainter> expressStyle = createRegulationColorStyle(
                sizeParam.expressInWidth,
                sizeParam.expressOutWidth,
                trafficRegulationLineColorParam.baseColor,
                trafficRegulationLineColorParam.backgroundColor
        );
        return new NTTrafficRegulationPainterHolder.NTTrafficRegulationPainterGroup(ordinaryStyle, expressStyle);
    }

    private List<INTNvGLStrokePainter> createRegulationColorStyle(
            float inWidth, float outWidth, int baseColor, int backgroundColor) {
        // 外側の線を先に、内側の線を後に積む
        ArrayList strokeStyles = new ArrayList<>();
        // A negative width skips that stroke while 0 still adds one, so the list holds zero to two
        // styles.
        if (outWidth >= 0) {
            strokeStyles.add(new SolidStrokeStyle(backgroundColor, outWidth));
        }
        if (inWidth >= 0) {
            strokeStyles.add(new SolidStrokeStyle(baseColor, inWidth));
        }
        // StrokePainterFactory turns the solid styles into the painter list that the holder later
        // destroys and unloads.
        return StrokePainterFactory.toPainters(strokeStyles);
    }

}
