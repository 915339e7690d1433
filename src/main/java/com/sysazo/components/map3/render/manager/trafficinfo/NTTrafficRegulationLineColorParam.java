package com.sysazo.components.map3.render.manager.trafficinfo;

/**
 * 規制線の描画色セット. Colors are RGB ints: the base color draws the inner line, the background
 * color the outer one.
 */
public class NTTrafficRegulationLineColorParam {

    /** 線の色 */
    public final int baseColor;

    /** 背景 (外側の線) の色 */
    public final int backgroundColor;

    /**
     * コンストラクタ.
     */
    public NTTrafficRegulationLineColorParam(int baseColor, int backgroundColor) {
        this.baseColor = baseColor;
        this.backgroundColor = backgroundColor;
    }
}
