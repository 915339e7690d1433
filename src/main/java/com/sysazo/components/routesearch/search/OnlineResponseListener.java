/*
 * Handles a successful route search response. It finds the section pending under the response's
 * request id, records the main-network time for car sections, and passes the body to the receive
 * method chosen by mode and section type. Once a section is found, the finally block clears it and
 * marks the request finished, whatever path the code takes.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import app.util2.NtLog;
import net.norvivia.NetworkRequest2;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * オンラインレスポンスのリスナです.
 */
public final class OnlineResponseListener extends NetworkRequest2.SuccessListener<ResultHolder<InputStream>> {

    public final OnlineRouteSearch routeSearch;
    public final int mode;

    public OnlineResponseListener(OnlineRouteSearch routeSearch, int mode) {
        this.routeSearch = routeSearch;
        this.mode = mode;
    }

    @Override
    public void onSuccess(ResultHolder<InputStream> holder) {
        int mode = this.mode;
        long requestId = holder.timestamp;
        // NTRouteSectionの取得
        final NTRouteSection section = routeSearch.removePendingSection(requestId);
        // No section is pending for this id. The method returns before the try block, so neither
        // clearing nor the finish signal runs.
        if (section == null) {
            return;
        }
        try {
            final Map<String, String> params = holder.params;

            if (section instanceof NTCarSection) {
                String mainNetTime = params.get("x-ntj-content-mainnet-time");
                // The time is parsed only when the header is present and optionEnabled is off. It
                // is read in the 14-digit yyyyMMddHHmmss form using the JAPAN locale.
                if (!TextUtils.isEmpty(mainNetTime) && !routeSearch.optionEnabled) {
                    final SimpleDateFormat mainNetTimeFormat = new SimpleDateFormat(
                            "yyyyMMddHHmmss", Locale.JAPAN);
                    try {
                        ((NTCarSection) section)
                                .setCurrentMainNetTime(mainNetTimeFormat.parse(mainNetTime));
                    } catch (ParseException e) {
                        NtLog.logException("i0", e);
                        // A malformed time fails the response with ONLINE_ERROR. The return still
                        // runs the finally block, so the section is cleared and the request
                        // finished.
                        routeSearch.onSearchError(section, SearchError.ONLINE_ERROR);
                        return;
                    }
                }
            }
            // レスポンスからルートIDを取得
            final String routeIdFromResponse = params.get("x-ntj-content-route-id");

            // モードの種別による分岐
            switch (mode - 1) {
                // Cases are the mode minus one. Modes 1, 2 and 5 are normal searches, split into
                // public transport and other sections. Mode 4 follows the road, modes 3 and 6
                // check a route, and any other mode does nothing.
                case 0:
                case 1:
                case 4:
                    if (section instanceof PublicTransportRouteSection) {
                        routeSearch.receivePublicTransSearch2(holder.value, mode, (PublicTransportRouteSection) section);
                    } else {
                        routeSearch.receiveNormalSearchResponse2(holder.value, mode, section, routeIdFromResponse);
                    }
                    break;

                case 3:
                    routeSearch.receiveFollowRoadResponse2(holder.value, section);
                    break;

                case 2:
                case 5:
                    routeSearch.receiveRouteCheckResponse2(holder.value, mode, section, routeIdFromResponse);
                    break;

                default:
                    break;
            }
        } finally {
            routeSearch.onSectionCleared(section);
            routeSearch.onRequestFinished();
        }
    }
}
