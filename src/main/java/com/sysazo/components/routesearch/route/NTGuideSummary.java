package com.sysazo.components.routesearch.route;

import com.sysazo.components.routesearch.guidance.NTTtsPhraseData;

import java.util.List;

/**
 * ガイドサマリ: the "Guide" part of a route summary (NTRouteSummary.getGuideSummary()), read by
 * Gson with the rest of the summary. It holds the streets the route passes (their names, distance,
 * order and whether each is a highway) and, after a reroute, what changed.
 * <p>
 * The JSON keys of this part are not shown anywhere in the project, so the fields carry no
 * SerializedName; they keep their plain names until the keys are known.
 */
public class NTGuideSummary {

    private List<StreetInfo> streetInfoList;
    private Reroute reroute;

    /** The streets the route passes, in no set order; null when the summary has none. */
    public List<StreetInfo> getStreetInfoList() {
        return streetInfoList;
    }

    /** Reroute information; null when this route is no reroute. */
    public Reroute getReroute() {
        return reroute;
    }

    /** 通過道路: one street the route passes. */
    public static class StreetInfo {
        private Name name;
        private Integer distance;
        private Integer sequence;
        private boolean highway;

        /** The street's names; null when it has none. */
        public Name getName() {
            return name;
        }

        /** Distance driven on this street; null when unknown. */
        public Integer getDistance() {
            return distance;
        }

        /** Order in which the route enters this street (突入順); null when unknown. */
        public Integer getSequence() {
            return sequence;
        }

        /** Whether this street is a highway. */
        public boolean isHighway() {
            return highway;
        }
    }

    /** 道路名: the official name and the nickname of a street; either may be null or empty. */
    public static class Name {
        private String official;
        private String nickname;

        public String getOfficial() {
            return official;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /** リルート: what a reroute changed (RouteResultStore builds RerouteInfo from it). */
    public static class Reroute {
        private Difference difference;
        private ChangeReason changeReason;
        private Voice voice;

        public Difference getDifference() {
            return difference;
        }

        public ChangeReason getChangeReason() {
            return changeReason;
        }

        public Voice getVoice() {
            return voice;
        }
    }

    /** Difference from the previous route. */
    public static class Difference {
        private int distance;
        private int time;
        private int tolls;

        public int getDistance() {
            return distance;
        }

        public int getTime() {
            return time;
        }

        public int getTolls() {
            return tolls;
        }
    }

    /** Why the route changed: a reason and a factor, matched by name against RerouteInfo. */
    public static class ChangeReason {
        private String reason;
        private String factor;

        public String getReason() {
            return reason;
        }

        public String getFactor() {
            return factor;
        }
    }

    /** The reroute's voice guidance. */
    public static class Voice {
        private List<NTTtsPhraseData> phraseDataList;

        public List<NTTtsPhraseData> getPhraseDataList() {
            return phraseDataList;
        }
    }
}
