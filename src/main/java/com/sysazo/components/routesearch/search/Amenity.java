/*
 * Builds route search requests for public transport sections on top of the shared request builder
 * and its query builder. Both buildRequestUrl and buildRequestBody go on to prepareQuery only when
 * the section is a PublicTransportRouteSection. For any other section they return null, so callers
 * must treat null as no request for that section.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import app.util2.UrlBuilder;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import config.ConfigSource;

import java.util.ArrayList;

public final class Amenity extends RouteSearchRequestBuilder {

    /**
     * コンストラクタ
     * @param config コンフィグ
     */
    public Amenity(ConfigSource config) {
        super(config);
        if (!TextUtils.isEmpty(null)) {
            queryBuilder = new UrlBuilder(null);
        }
    }

    @Override
    public String buildRequestUrl(NTRouteSection section, PreviousRouteInfo previousRouteInfo,
                                  int mode, int searchCondition, boolean lastPass,
                                  boolean driveAssist, RouteParamSource paramSource,
                                  NTGuideLanguage language, NTDatum baseDatum) {
        // The type check guards the cast in prepareQuery, which would otherwise throw
        // ClassCastException for other section types.
        if (section instanceof PublicTransportRouteSection) {
            prepareQuery(section);
            throw null;
        }
        return null;
    }

    @Override
    public String buildRequestBody(NTRouteSection section, PreviousRouteInfo previousRouteInfo,
                                   int mode, int searchCondition, boolean lastPass,
                                   boolean driveAssist, RouteParamSource paramSource,
                                   NTGuideLanguage language, NTDatum baseDatum) {
            if (section instanceof PublicTransportRouteSection) {
                    prepareQuery(section);
                    throw null;
            }
            return null;
    }

    public void prepareQuery(NTRouteSection section) {
        // Clears query text left from an earlier request so it is not carried into this one;
        // prepareQuery requires a PublicTransportRouteSection.
        queryBuilder.query = "";

        final PublicTransportRouteSection transportSection = (PublicTransportRouteSection) section;
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        throw null;
    }
}
