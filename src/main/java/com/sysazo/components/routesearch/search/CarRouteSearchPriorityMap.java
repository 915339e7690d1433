/*
 * Table from each NTCarRouteSearchPriority constant's ordinal to a fixed branch number from 1 to
 * 14. Code that branches on these numbers instead of on ordinals is unaffected by the enum's
 * declaration order. The array is sized to the enum's constant count and filled once in the static
 * initializer. Any ordinal left without an entry keeps 0, which matches none of the numbered
 * branches.
 */
package com.sysazo.components.routesearch.search;

/**
 * NTCarRouteSearchPriorityの列挙子と分岐番号の対応.
 */
public final class CarRouteSearchPriorityMap {
    /**
     * Indexed by ordinal(). For example, if EXPRESS had ordinal 1, element 1 would hold 2.
     */
    public static final int[] $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority = new int[NTCarRouteSearchParam.NTCarRouteSearchPriority.values().length];

    static {
        // Each assignment has its own try, so if the enum in use lacks that constant, the
        // NoSuchFieldError is swallowed and only that entry stays 0 while the rest are still
        // filled.
        try {
            // DEFAULT maps to 1, and the numbers follow the order of the assignments, ending with
            // RECOMMEND at 14.
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.EXPRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.EXPRESS_WEAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE_STRONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.DISTANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.DISTANCE_STRONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.ECO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.ECO_FREE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // FREE_MAIN_ROAD through RECOMMEND take 10 to 14. A priority constant added to the
            // enum needs its own entry here, or it reads as 0.
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE_MAIN_ROAD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.FREE_DISTANCE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.URBAN_EXPRESS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.AVOID_URBAN_EXPRESS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$NTCarRouteSearchParam$NTCarRouteSearchPriority[NTCarRouteSearchParam.NTCarRouteSearchPriority.RECOMMEND.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
