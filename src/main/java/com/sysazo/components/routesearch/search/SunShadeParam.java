/*
 * Holds an immutable, serializable pair of a sun or shade type and an avoidance flag.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * 日陰・日向パラメータクラス。
 */
public final class SunShadeParam implements Serializable {
    public final boolean avoidanceEnabled;

    public final SunShadeType sunShade;

    /**
     * コンストラクタ。
     */
    public SunShadeParam(final SunShadeType sunShade, final boolean avoidanceEnabled) {
        super();
        // 値が一致するタイプを探し、見つからなければNONEとする
        final int value = sunShade.value;
        // The three constants have the distinct values 0, 1 and 2, so the loop always finds the
        // passed constant itself; SUN stays SUN. A null argument throws NullPointerException on
        // the line above.
        SunShadeType matchedType = SunShadeType.NONE;
        for (final SunShadeType type : SunShadeType.values()) {
            if (type.value == value) {
                matchedType = type;
                break;
            }
        }
        this.sunShade = matchedType;
        this.avoidanceEnabled = avoidanceEnabled;
    }

    /**
     * 日陰・日向のタイプ
     */
    public enum SunShadeType implements NTRouteSection.ValueProvider {
        NONE(0),

        SHADE(1),

        SUN(2);

        public final int value;

        SunShadeType(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }
}
