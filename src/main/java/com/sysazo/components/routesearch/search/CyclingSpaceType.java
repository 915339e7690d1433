/*
 * Cycling space kinds with distinct power-of-two values, so several can be OR-ed into one mask;
 * for example, TRACK|LANE gives 3.
 */
package com.sysazo.components.routesearch.search;

/**
 * 自転車の通行空間を選択するパラメータ (ビットフラグ)
 */
public enum CyclingSpaceType {

    /**
     * 自転車道
     */
    TRACK(1),
    /**
     * 自転車レーン
     */
    LANE(2),
    /**
     * ナビゲーションマーク
     */
    NAVIGATION_MARK(4),
    /**
     * 歩道
     */
    PEDESTRIAN_PATH(8),
    /**
     * 歩行者専用道路
     */
    PEDESTRIAN_ONLY_PATH(16);

    public final int value;

    CyclingSpaceType(int value) {
        this.value = value;
    }
}
