/*
 * Builds the walking-route search request. For a walk section it clears the shared query builder,
 * applies the common request options, then collects walk-specific entries into one list that is
 * joined into the rsp1 parameter. buildRequestUrl and buildRequestBody run the same writing step
 * and differ only in how they read the builder back. Any other section type returns null and
 * leaves the builder untouched.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import config.ConfigSource;
import app.util2.UrlBuilder;
import text.StringConcat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WalkGuidanceBuilder extends RouteSearchRequestBuilder {
    public WalkGuidanceBuilder(ConfigSource configSource) {
        super(configSource);
    }

    @Override // com.sysazo.components.routesearch.search.RouteSearchRequestBuilder
    public final String buildRequestUrl(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int searchType, int searchSubType, boolean usePreviousRoute, boolean extraFlag, RouteParamSource routeParamSource, NTGuideLanguage language, NTDatum datum) {
        if (section instanceof NTWalkSection) {
            writeWalkParams(section, previousRouteInfo, searchType, usePreviousRoute, extraFlag, routeParamSource, language, datum);
            return queryBuilder.query;
        }
        return null;
    }

    @Override // com.sysazo.components.routesearch.search.RouteSearchRequestBuilder
    public final String buildRequestBody(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int searchType, int searchSubType, boolean usePreviousRoute, boolean extraFlag, RouteParamSource routeParamSource, NTGuideLanguage language, NTDatum datum) {
        if (section instanceof NTWalkSection) {
            writeWalkParams(section, previousRouteInfo, searchType, usePreviousRoute, extraFlag, routeParamSource, language, datum);
            return queryBuilder.toString();
        }
        return null;
    }

    public final void writeWalkParams(NTRouteSection section, PreviousRouteInfo previousRouteInfo, int searchType, boolean usePreviousRoute, boolean extraFlag, RouteParamSource routeParamSource, NTGuideLanguage language, NTDatum datum) {
        // The builder is shared across calls, so clearing it first keeps a previous request's
        // entries out of this one.
        queryBuilder.query = "";
        applyRequestOptions(section, searchType, usePreviousRoute, extraFlag, false, routeParamSource, language, datum);
        queryBuilder.addQuery(1, "walk_guidance_version");
        NTWalkSection walkSection = (NTWalkSection) section;
        ArrayList walkParams = new ArrayList();
        walkParams.add(UrlBuilder.joinIntPair(2, 3, "trans"));
        // Kept in a variable so that this exact string can be removed later if shade routes take
        // over the priority.
        String priorityParam = UrlBuilder.joinWithSeparator(3, "priority", RouteSearchRequestBuilder.encodeValueList(walkSection.getPriorityList(), RoadPriority.DISTANCE));
        walkParams.add(priorityParam);
        NTWalkSection.RainAvoidance rainAvoidance = walkSection.getRainAvoidance();
        // Each optional setting is written only when it differs from its STANDARD or NORMAL
        // default, which keeps default requests short.
        if (rainAvoidance != NTWalkSection.RainAvoidance.STANDARD) {
            walkParams.add(UrlBuilder.joinIntPair(rainAvoidance.getValue(), 3, "rain"));
        }
        NTWalkSection.StairsAvoidance stairsAvoidance = walkSection.getStairsAvoidance();
        if (stairsAvoidance != NTWalkSection.StairsAvoidance.STANDARD) {
            walkParams.add(UrlBuilder.joinIntPair(stairsAvoidance.getValue(), 3, "stairs"));
        }
        NTWalkSection.EscalatorPreference escalator = walkSection.getEscalator();
        if (escalator != NTWalkSection.EscalatorPreference.STANDARD) {
            walkParams.add(UrlBuilder.joinIntPair(escalator.getValue(), 3, "escalator"));
        }
        NTWalkSection.ElevatorPreference elevator = walkSection.getElevator();
        if (elevator != NTWalkSection.ElevatorPreference.STANDARD) {
            walkParams.add(UrlBuilder.joinIntPair(elevator.getValue(), 3, "elevator"));
        }
        walkParams.add(UrlBuilder.joinIntPair(walkSection.getSpeed(), 3, "speed"));
        walkParams.add(UrlBuilder.joinIntPair(walkSection.getSpeedUnit().getValue(), 3, "speedunit"));
        if (walkSection.isIndoorEnable()) {
            walkParams.add(UrlBuilder.joinIntPair(1, 3, "indoor"));
        }
        NTWalkSection.PedestrianType pedestrianType = walkSection.getPedestrianType();
        if (pedestrianType != NTWalkSection.PedestrianType.NORMAL) {
            walkParams.add(UrlBuilder.joinIntPair(pedestrianType.getValue(), 3, "pedestrian"));
        }
        addRoundRouteParams(walkParams, walkSection.getRoundRouteParam());
        // Numbers the written shade routes from 1. A priority with no shade param, or with a NONE
        // shade type, is skipped and does not use up a number. With priorities RECOMMEND then
        // DISTANCE, and shade set only on DISTANCE, the keys become shaderoute1_shadepriority and
        // shaderoute1_priority, the latter carrying code 1, and shadeIndex ends at 2.
        int shadeIndex = 1;
        for (RoadPriority roadPriority : walkSection.getPriorityList()) {
            SunShadeParam shadeRouteParam = walkSection.getShadeRouteParam(roadPriority);
            if (!(shadeRouteParam == null || shadeRouteParam.sunShade == SunShadeParam.SunShadeType.NONE)) {
                String format = "shaderoute" + shadeIndex;
                String appendSuffix = StringConcat.concat(format, "_shadepriority");
                walkParams.add(UrlBuilder.joinIntPair(shadeRouteParam.sunShade.value, 3, appendSuffix));
                // The _indoor entry is added only when avoidance is turned off.
                if (!shadeRouteParam.avoidanceEnabled) {
                    walkParams.add(UrlBuilder.joinIntPair(1, 3, format + "_indoor"));
                }
                walkParams.add(UrlBuilder.joinIntPair(roadPriority.value, 3, StringConcat.concat(format, "_priority")));
                shadeIndex++;
            }
        }
        // The plain priority parameter is dropped once shade routes carry their own priorities
        if (searchType != 1 && shadeIndex > 1) {
            walkParams.remove(priorityParam);
        }
        if (walkSection.isOutputShadeRate()) {
            walkParams.add(UrlBuilder.joinWithSeparator(3, "display_shade_rate", "1"));
        }
        // Times are sent only when a specify-time type is set and the list is not empty. Null
        // dates are skipped and the rest become 14-digit yyyyMMddHHmmss stamps joined by
        // underscores. If every date is null, the entry is still added with an empty value.
        if (section.getSpecifyTimeType() != NTRouteSection.SpecifyTimeType.UNUSED) {
            List<Date> multiSpecifyTimes = walkSection.getMultiSpecifyTimes();
            if (!multiSpecifyTimes.isEmpty()) {
                ArrayList assignTimes = new ArrayList();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                for (Date date : multiSpecifyTimes) {
                    if (date != null) {
                        assignTimes.add(simpleDateFormat.format(date));
                    }
                }
                walkParams.add(UrlBuilder.joinWithSeparator(3, "multi_assigntime", TextUtils.join("_", assignTimes)));
            }
        }
        // Section-level entries are added last, then the whole list becomes the single rsp1 query
        // parameter.
        addSectionParams(walkParams, section, previousRouteInfo, usePreviousRoute);
        queryBuilder.addQueryString("rsp1", UrlBuilder.joinStrings(walkParams, 2));
    }
}
