package com.sysazo.components.map3.render.manager.trafficinfo;

/**
 * 混雑線の描画色セット (一般道または高速道の1種類分). Colors are RGB ints; the painters take them
 * as the inner line colors by congestion level and the background as the outer line color.
 */
public class NTTrafficCongestionLineColorParam {

    /** 大渋滞の色 */
    public final int superCongestionColor;

    /** 渋滞の色 */
    public final int congestionColor;

    /** 混雑の色 */
    public final int jamColor;

    /** 順調の色 */
    public final int fineColor;

    /** 背景 (外側の線) の色 */
    public final int backgroundColor;

    /**
     * コンストラクタ.
     */
    public NTTrafficCongestionLineColorParam(int superCongestionColor, int congestionColor, int jamColor,
                                             int fineColor, int backgroundColor) {
        this.superCongestionColor = superCongestionColor;
        this.congestionColor = congestionColor;
        this.jamColor = jamColor;
        this.fineColor = fineColor;
        this.backgroundColor = backgroundColor;
    }
}
