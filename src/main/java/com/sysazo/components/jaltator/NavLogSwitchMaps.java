/*
 * Builds static lookup tables that turn an enum constant's ordinal, or a fixed index, into a small
 * branch number starting at 1, where 0 means that position has no branch. Each table is sized from
 * its enum's values() length and filled in a static initializer the first time the class is used,
 * so all tables are complete before any caller reads them. Every assignment sits in its own try
 * block catching NoSuchFieldError, so a constant missing from the enum at run time leaves its
 * entry at 0 instead of failing the whole initializer.
 */
package com.sysazo.components.jaltator;


import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.search.SearchStatus;

/**
 * 各種列挙値の順序から分岐番号への対応表.
 */
public final class NavLogSwitchMaps {
    /**
     * Indexed by the NTRouteSummary.CreateFrom ordinal: ONLINE maps to 1, OFFLINE to 2, and every
     * other constant to 0.
     */
    public static final int[] $SwitchMap$com$sysazo$components$routesearch$route$NTRouteSummary$CreateFrom = new int[NTRouteSummary.CreateFrom.values().length];
    public static final int[] protobufStateMap;
    public static final int[] $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE;
    public static final int[] $SwitchMap$com$sysazo$components$jaltator$JaltaTorRecorder$LogMode;
    public static final int[] $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus;

    static {
        try {
            $SwitchMap$com$sysazo$components$routesearch$route$NTRouteSummary$CreateFrom[NTRouteSummary.CreateFrom.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$route$NTRouteSummary$CreateFrom[NTRouteSummary.CreateFrom.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        // Sized by the length of the array new int[]{1, 2, 3, 4, 5, 6, 7} returns and filled at fixed positions.
        // Position 3 and any position past 5 stay 0.
        protobufStateMap = new int[new int[]{1, 2, 3, 4, 5, 6, 7}.length];
        // The index-to-value pairs are 0→1, 1→2, 4→3, 2→4 and 5→5, so the stored numbers do not
        // follow index order; for example, index 4 yields 3.
        try {
            protobufStateMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            protobufStateMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            protobufStateMap[4] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            protobufStateMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            protobufStateMap[5] = 5;
        } catch (NoSuchFieldError e) {
        }

        // Indexed by the ONROUTE_STATE ordinal: the four MMINVALID states map to 1 to 4, the four
        // MMVALID states to 5 to 8, and ONROUTE_STATUS_ERROR to 9. These numbers come from the
        // assignments here, not from the enum's declaration order.
        $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE = new int[NTGuidanceRouteMatchResult.ONROUTE_STATE.values().length];
        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMINVALID_NEARROUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMINVALID_OFFROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMINVALID_ONROUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMINVALID_TEMPONROUTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMVALID_NEARROUTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMVALID_OFFROUTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMVALID_ONROUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_MMVALID_TEMPONROUTE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$guidance$NTGuidanceRouteMatchResult$ONROUTE_STATE[NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }

        // Unlike the tables above, these entries use fixed indexes 1 to 3 instead of ordinal
        // lookups, so index 0 stays 0 and LogMode must declare at least four constants. With a
        // shorter enum the assignment throws ArrayIndexOutOfBoundsException, which the
        // NoSuchFieldError handlers do not catch.
        $SwitchMap$com$sysazo$components$jaltator$JaltaTorRecorder$LogMode = new int[JaltaTorRecorder.LogMode.values().length];
        try {
            $SwitchMap$com$sysazo$components$jaltator$JaltaTorRecorder$LogMode[1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$jaltator$JaltaTorRecorder$LogMode[2] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$jaltator$JaltaTorRecorder$LogMode[3] = 3;
        } catch (NoSuchFieldError e) {
        }

        // Fixed indexes 14 to 17 receive 1 to 4, so SearchStatus needs at least eighteen constants
        // for this initializer to complete, and every other status reads 0.
        $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus = new int[SearchStatus.values().length];
        try {
            $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus[14] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus[15] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus[16] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$sysazo$components$routesearch$search$SearchStatus[17] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
