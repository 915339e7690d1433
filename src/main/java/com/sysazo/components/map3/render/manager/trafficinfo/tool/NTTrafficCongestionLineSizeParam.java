package com.sysazo.components.map3.render.manager.trafficinfo.tool;

/**
 * 混雑線の描画サイズ (one zoom level, in pixels: the creator multiplies the table's dot values by
 * the screen density). The variations are the offset change towards the next zoom level.
 */
public class NTTrafficCongestionLineSizeParam {

    /** 一般道 - 内側の線の幅 */
    public float ordinaryInWidth;

    /** 一般道 - 外側の線の幅 */
    public float ordinaryOutWidth;

    /** 高速道 - 内側の線の幅 */
    public float expressInWidth;

    /** 高速道 - 外側の線の幅 */
    public float expressOutWidth;

    /** 一般道 - オフセット */
    public float ordinaryOffset;

    /** 一般道 - 次のズームまでのオフセットの変化量 */
    public float ordinaryVariation;

    /** 高速道 - オフセット */
    public float expressOffset;

    /** 高速道 - 次のズームまでのオフセットの変化量 */
    public float expressVariation;

    /** 点線の線長と線間隔 */
    public float[] dashIntervals;
}
