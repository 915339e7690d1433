package com.sysazo.components.routesearch.route;

import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;

import java.util.List;

/**
 * リルート情報: what a reroute's guide summary says about the new route. RouteResultStore builds it
 * from the summary; NavigationController.playGuidePhrases speaks its phrases.
 */
public class RerouteInfo {

    /** リルート理由: the change reasons the guide summary names; matched by name. */
    public enum Reason {
    }

    /** リルート要因: the change factors the guide summary names; matched by name. */
    public enum Factor {
    }

    /** Difference from the previous route (distance, time, tolls), or null when unknown. */
    public NTRouteCompareResult difference;

    /** The reroute's voice guidance; empty when the reroute carries no voice data. */
    public List<NTTtsPhraseData> phraseDataList;
}
