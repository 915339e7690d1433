/*
 * Sends online route searches over HTTP and turns the zipped responses into summary, route and
 * guidance results for the listener. The constructor picks a request builder and a header provider
 * for each transport type from a bit mask. sendRequest uses them to make a GET or POST
 * ByteStreamRequest, queues it, records the section as pending and can block on the wait lock
 * until onRequestFinished runs. The receive methods read named entries from the response stream
 * through readZipEntry and readJsonEntry, build results with the static build helpers and report
 * each summary list, result or error through the inherited notify methods. A new request is
 * refused while any section is still pending.
 */
package com.sysazo.components.routesearch.search;

import android.content.Context;
import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.GeoJsonRouteResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;
import com.sysazo.components.routesearch.route.NTPublicTransRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSummarySerializer;
import com.sysazo.components.routesearch.route.RouteResultStore;

import config.ConfigSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import app.util2.NtLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;

/**
 * 経路検索を行うクラス
 */
public class OnlineRouteSearch extends BaseRouteSearch {

    /**
     * Holds the raw guidance entries of one route and turns them into a native guidance result;
     * the two subclasses differ only in which entries count as guidance data.
     */
    public abstract static class GuidanceSource {

        /**
         * Guidance in protobuf form; when non-empty it is used in place of guideData and
         * guideStrings.
         */
        public byte[] guide;

        /**
         * Guidance data entry, parsed with guideStrings when guide is absent or empty.
         */
        public byte[] guideData;

        /**
         * Strings for guideData; may be null only where hasGuidanceData allows it.
         */
        public byte[] guideStrings;

        /**
         * Builds a native guidance result tied to the given native route pointer, which is 0 when
         * there is none. A non-empty guide wins; otherwise guideData is used if hasGuidanceData
         * holds and guideData is non-empty, with guideStrings or, when that is null, no strings.
         * Returns null when neither case applies, for example when all three fields are null.
         */
        public final NTNvGuidanceResult parseGuidance(final long routeResultPointer) {
            if (guide != null && guide.length > 0) {
                long nvGuidanceResultPointer = NTNvGuidanceResult.ndkNvGuidanceResultParseProtobuf(guide, guide.length, routeResultPointer);
                return new NTNvGuidanceResult(nvGuidanceResultPointer);
            } else if (hasGuidanceData() && guideData.length > 0) {
                final int guideDefValue = NTNvGuidanceResult.DEFAULT_VALUE;
                // With GuidanceSourceFull, hasGuidanceData already requires guideStrings, so the
                // null-strings call is reached only through GuidanceSourceBasic.
                long nvGuidanceResultPointer = (guideStrings == null)
                        ? NTNvGuidanceResult.ndkNvGuidanceResultParse(guideData, guideData.length, null, 0, routeResultPointer)
                        : NTNvGuidanceResult.ndkNvGuidanceResultParse(guideData, guideData.length, guideStrings, guideStrings.length, routeResultPointer);
                return new NTNvGuidanceResult(nvGuidanceResultPointer);
            }
            return null;
        }

        /**
         * Base rule: data counts only when both guideData and guideStrings are present.
         */
        public boolean hasGuidanceData() {
            return (guideData != null && guideStrings != null);
        }

        /**
         * Keeps the base rule that guide data needs its strings entry.
         */
        public static final class GuidanceSourceFull extends GuidanceSource {
        }

        /**
         * Accepts guideData without strings; the required-time route uses it because no strings
         * entry is read for that route.
         */
        public static final class GuidanceSourceBasic extends GuidanceSource {
            @Override
            public final boolean hasGuidanceData() {
                return guideData != null;
            }
        }
    }

    public final ConfigSource config;

    /**
     * Request builder per transport type, filled by the constructor together with responseParsers,
     * so a type set in one map is also set in the other.
     */
    public final HashMap<TransportType, RouteSearchRequestBuilder> requestBuilders = new HashMap<TransportType, RouteSearchRequestBuilder>();

    /**
     * Header providers that sendRequest uses to build the headers passed to OnlineHeaderListener.
     */
    public final HashMap<TransportType, RouteHeaderProvider> responseParsers = new HashMap<TransportType, RouteHeaderProvider>();

    /**
     * Target of POST requests; when it is empty, sendRequest refuses POST requests. GET and
     * follow-road requests take their URL from the builder instead.
     */
    public String searchUrl;

    /**
     * Sections whose request is queued and not yet removed; sendRequest refuses new requests while
     * this list is non-empty, and removePendingSection takes entries out by request id.
     */
    public final CopyOnWriteArrayList<NTRouteSection> pendingSections = new CopyOnWriteArrayList<NTRouteSection>();

    /**
     * Queue that takes the ByteStreamRequests; retryLastRequest and cancelRequests also go through
     * it.
     */
    public final SearchRequestQueue<ResultHolder<InputStream>> requestQueue;

    /**
     * Passed unchanged to every request builder call, as are optionEnabled, guidanceEnabled and
     * shadeType.
     */
    public int searchOption;

    public boolean optionEnabled;

    public boolean guidanceEnabled;

    public RouteParamSource shadeType = RouteParamSource.NONE;

    /**
     * Set to false before each enqueue and to true by onRequestFinished; sendRequest waits on the
     * wait lock until it becomes true.
     */
    private volatile boolean requestFinished;

    /**
     * コンストラクタ
     *
     * @param context       コンテキスト
     * @param config        コンフィグ
     * @param listener      リスナー
     * @param transportType 検索可能な経路種別
     */
    public OnlineRouteSearch(final Context context, final ConfigSource config, final BaseRouteSearch.Callback listener, final TransportType transportType) {
        // Defaults to no POST URL and the Tokyo datum.
        this(context, config, listener, transportType, null, NTDatum.TOKYO);
    }

    public OnlineRouteSearch(final Context context, final ConfigSource config,
                             final BaseRouteSearch.Callback listener, final TransportType transportType,
                             final String searchUrl,
                             final NTDatum initDatum) {
        super(initDatum, listener);
        this.config = config;
        this.searchUrl = searchUrl;
        this.requestQueue = new SearchRequestQueue<ResultHolder<InputStream>>(context);

        // Bits of the transport value choose the supported types: 1 car, 2 walk, 4 bicycle, 0x80
        // public transport. For example, a value of 3 registers car and walk only, and a request
        // for any other type then fails in sendRequest with ONLINE_ERROR.
        int availableTransportType = transportType.value;
        if ((availableTransportType & 1) == 1) {
            requestBuilders.put(TransportType.CAR, new CarRouteParamWriter(config));
            responseParsers.put(TransportType.CAR, new CarHeaderFactory(TransportType.CAR));
        }
        if ((availableTransportType & 2) == 2) {
            requestBuilders.put(TransportType.WALK, new WalkGuidanceBuilder(config));
            responseParsers.put(TransportType.WALK, new TransportSearchSection(TransportType.WALK));
        }
        if ((availableTransportType & 4) == 4) {
            requestBuilders.put(TransportType.BICYCLE, new BicycleGuidanceFormatter(config));
            responseParsers.put(TransportType.BICYCLE, new BicycleShapePointsParamBuilder(TransportType.BICYCLE));
        }
        if ((availableTransportType & 0x80) == 0x80) {
            requestBuilders.put(TransportType.PUBLIC_TRANSPORT, new Amenity(config));
            responseParsers.put(TransportType.PUBLIC_TRANSPORT, new PlainHeaderBuilder(TransportType.PUBLIC_TRANSPORT));
        }
    }

    /**
     * Reads summaries under the keys ROUTE1, ROUTE2 and so on, in order, until a key is missing or
     * its parse throws, pairing each with its keyN value from routeOption. With ROUTE1 and ROUTE2
     * present it returns two summaries and stops at ROUTE3. Null input, or a failure already at
     * ROUTE1, gives null, never an empty list.
     */
    public static ArrayList<NTRouteSummary> parseRouteSummaries(final JsonElement jsonSummary, final NTRouteSection routeSection, final String routeOption) {
        if (jsonSummary == null) {
            return null;
        }

        ArrayList<NTRouteSummary> routeList = new ArrayList<NTRouteSummary>();
        for (int routeCount = 1; ; ++routeCount) {
            try {
                String number = String.valueOf(routeCount);
                String route = "ROUTE" + number;
                final TransportType transportType = routeSection.getTransportType();
                final String routeId = findRouteOptionValue(routeCount, routeOption);
                final NTRouteSummary result = parseRouteSummary(jsonSummary, route, transportType, routeId);
                if (result == null) {
                    break;
                }
                routeList.add(result);
            } catch (JSONException e) {
                break;
            }
        }
        return (!routeList.isEmpty()) ? routeList : null;
    }

    /**
     * Finds the comma-separated entry containing keyN= and returns everything after that marker.
     * For "key1=abc,key2=def" and routeNum 2 this gives "def"; a null or empty option string, or
     * no matching entry, gives an empty string.
     */
    public static String findRouteOptionValue(int routeNum, final String routeOption) {
        if (TextUtils.isEmpty(routeOption)) {
            return "";
        }
        final String keyRouteId = "key" + routeNum + "=";
        final String[] options = routeOption.split(",");
        for (final String option : options) {
            if (!option.contains(keyRouteId)) {
                continue;
            }
            final int beginIndex = option.indexOf(keyRouteId) + keyRouteId.length();
            return option.substring(beginIndex);
        }
        return "";
    }

    /**
     * Returns null when the key is absent, so callers can tell the end of the list from a bad
     * entry. Any runtime failure, such as a summary or entry that is not a JSON object, is
     * rethrown as JSONException with the same message.
     */
    public static NTRouteSummary parseRouteSummary(final JsonElement jsonSummary, final String key, final TransportType transportType, final String routeId) throws JSONException {
        try {
            JsonElement entry = jsonSummary.getAsJsonObject().get(key);
            if (entry == null) {
                return null;
            }
            return NTRouteSummarySerializer.parseSummary(entry.getAsJsonObject(), transportType.value,
                    NTRouteSummary.CreateFrom.ONLINE, routeId);
        } catch (RuntimeException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Scans the zip stream from its current position for the entry with exactly this name and
     * returns its bytes, or null when no entry matches. The mark taken first and the reset in
     * finally put the stream back where it was, so callers can look up several entries of one
     * response one after another.
     */
    public static byte[] readZipEntry(final InputStream input, final String fileName) throws IOException {
        input.mark(0);
        final ZipInputStream zipIn = new ZipInputStream(input);
        try {
            ZipEntry currentEntry;
            while ((currentEntry = zipIn.getNextEntry()) != null) {
                if (TextUtils.equals(fileName, currentEntry.getName())) {
                    break;
                }
            }
            if (currentEntry == null) {
                return null;
            }

            // エントリからデータを読み取る
            final long entrySize = currentEntry.getSize();
            // A declared size beyond int range cannot fit in one byte array, so the entry is
            // treated as absent.
            if (entrySize > Integer.MAX_VALUE) {
                return null;
            }
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] chunk = new byte[8192];
            // An unknown size (-1) reads until the entry ends; a known size reads at most the
            // bytes still missing. For a 20000-byte entry the reads ask for 8192, 8192 and then
            // 3616 bytes.
            while (entrySize < 0 || output.size() < entrySize) {
                final int length = (entrySize < 0)
                        ? chunk.length
                        : (int) Math.min(chunk.length, entrySize - output.size());
                final int read = zipIn.read(chunk, 0, length);
                if (read == -1) {
                    break;
                }
                output.write(chunk, 0, read);
            }
            // An entry that ends before its declared size yields null rather than partial data. A
            // declared size of 0 skips the loop and returns an empty array.
            if (entrySize >= 0 && output.size() != entrySize) {
                return null;
            }
            return output.toByteArray();
        } finally {
            zipIn.close();
            input.reset();
        }
    }

    /**
     * Reads one zip entry and parses it as JSON; a missing or empty entry gives null.
     */
    public static JsonElement readJsonEntry(final InputStream input, final String fileName) throws IOException, JSONException {
        final byte[] json = readZipEntry(input, fileName);
        if (json == null || json.length == 0) {
            return null;
        }

        // UTF-8でデコードできなければShift-JISとして文字列にする
        Charset charset;
        // The decoder from newDecoder reports malformed input instead of replacing it, so any
        // invalid UTF-8 sequence switches the text to Shift-JIS.
        try {
            charset = Charset.forName("UTF-8");
            charset.newDecoder().decode(ByteBuffer.wrap(json));
        } catch (CharacterCodingException e) {
            charset = Charset.forName("Shift-JIS");
        }
        final String jsonText = new String(json, charset);
        // Gson parse failures are rethrown as JSONException, so callers only have to handle that
        // one checked type.
        try {
            return JsonParser.parseReader(new StringReader(jsonText));
        } catch (RuntimeException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Maps a section to its search type: 2 for a reroute section, 5 for a car byway section,
     * otherwise 1. The reroute check comes first, so it wins even for a byway car section. Follow
     * road uses 4, and reroutes from previous info use 3 or 6.
     */
    public static int getRouteSearchType(final NTRouteSection routeSection) {
        if (routeSection.isRerouteSection()) {
            return 2;
        } else if (routeSection instanceof NTCarSection) {
            final NTCarSection carRouteSection = (NTCarSection) routeSection;
            if (carRouteSection.isBywayRouteSection()) {
                return 5;
            }
        }
        return 1;
    }

    /**
     * Builds the stored result for one route. It parses the packet with the section's class,
     * copies the request section's info onto the parsed section, puts via spots into the optimal
     * order and attaches the summary. When the section asks for guidance, the parsed guidance is
     * attached too. Returns null when a needed part is missing or fails to parse.
     */
    public static RouteResultStore buildRouteResult(final NTRouteSection routeSection,
                                                    final int searchType, final NTDatum datum,
                                                    final NTRouteSummary routeSummary,
                                                    final byte[] routePkt,
                                                    final GuidanceSource.GuidanceSourceFull guidanceSource, final JsonElement rawHeader) throws JSONException {
        if (routePkt == null || routePkt.length == 0) {
            return null;
        }
        final String routeId = (routeSummary == null) ? "" : routeSummary.getRouteId();
        // The packet is saved before the summary check, so it is kept under an empty id even when
        // no summary exists and the method then returns null.
        saveRouteData(routeId, routePkt);

        if (routeSummary == null) {
            return null;
        }
        final NTNvRouteResult routeResult = NTNvRouteResult.parseRouteData(routePkt, routeSection.getClass());
        if (routeResult == null) {
            return null;
        }

        final NTRouteSection parsedRouteSection = routeResult.getRouteSection();
        parsedRouteSection.setSectionInfoForResult(routeSection);
        // newOrder holds indexes into the parsed list: with spots [A, B, C] and order [2, 0, 1],
        // the section ends up with C, A, B. The copy is taken before clearViaSpot so the spots can
        // still be found by index.
        if (routeResult.isViaOptimalOrder()) {
            final int[] newOrder = routeResult.getViaOrder();
            if (newOrder != null) {
                // ViaOrderにより並び替えた順に自動的に並び直す
                final List<NTRouteSpot> originalList = parsedRouteSection.getViaSpotList();
                final ArrayList<NTRouteSpot> orderedSpotList = new ArrayList<NTRouteSpot>(originalList);
                parsedRouteSection.clearViaSpot();
                for (final int order : newOrder) {
                    parsedRouteSection.addViaSpot(orderedSpotList.get(order));
                }
            }
        }

        if (parsedRouteSection instanceof NTCarSection) {
            NTCarSection carSection = (NTCarSection) parsedRouteSection;
            if (carSection.getCurrentMainNetTime() != null) {
                carSection.updateMainNetTime();
            }
        }

        routeResult.setSummary(routeSummary);

        // ガイダンスのパース
        NTNvGuidanceResult guidanceResult = null;
        // The request section, not the parsed one, decides whether guidance is needed. If it is
        // needed and none can be parsed, the native route is destroyed before null is returned.
        if (routeSection.getWithGuidance()) {
            guidanceResult = guidanceSource.parseGuidance(routeResult.getRouteResultPointer());
            if (guidanceResult == null) {
                routeResult.destroy();
                return null;
            }
        }

        final NTSearchVersion version;
        // The response's header entry gives the version when present; otherwise the version is
        // derived from the parsed route and guidance.
        if (rawHeader != null) {
            version = NTSearchVersion.deserialize(rawHeader);
        } else {
            version = NTSearchVersion.create(routeResult, guidanceResult);
        }
        return new RouteResultStore(routeResult, guidanceResult, version, searchType, datum);
    }

    /**
     * Builds a follow-road result with search type 4. The packet is always parsed as a car section
     * and marked as follow road, and guidance is required. A null or empty packet gives null.
     */
    public static RouteResultStore buildFollowRouteResult(final NTDatum datum, final byte[] routePkt,
                                                          final GuidanceSource.GuidanceSourceFull guidanceSource,
                                                          final JsonElement rawHeader) throws JSONException {
        if (routePkt != null && routePkt.length != 0) {
            // 経路結果のパース
            final NTNvRouteResult routeResult = NTNvRouteResult.parseRouteData(routePkt, NTCarSection.class);
            if (routeResult == null) {
                return null;
            }
            routeResult.setFollowRoad(true);

            // ガイダンスのパース
            long routeResultPointer = routeResult.getRouteResultPointer();
            final NTNvGuidanceResult guidanceResult = guidanceSource.parseGuidance(routeResultPointer);
            // Guidance whose getGpCount is zero or less counts as a failure; both native objects
            // are freed before null is returned.
            if (guidanceResult == null || guidanceResult.getGpCount() <= 0) {
                routeResult.destroy();
                if (guidanceResult != null) {
                    guidanceResult.release();
                }
                return null;
            }

            final NTSearchVersion version;
            if (rawHeader != null) {
                version = NTSearchVersion.deserialize(rawHeader);
            } else {
                version = NTSearchVersion.create(routeResult, guidanceResult);
            }
            return new RouteResultStore(routeResult, guidanceResult, version, 4, datum);
        }
        return null;
    }

    /**
     * Builds the required-time pair. The route packet is optional, so nativeRoute may be null, but
     * guidance must parse. Guidance is parsed with pointer 0, so it is not tied to the route; when
     * it fails, any parsed route is destroyed and null is returned.
     */
    public static NativeResultHolder buildRequiredTimeResult(final byte[] routePkt, final GuidanceSource.GuidanceSourceBasic guidanceSource) {
        NTNvRouteResult routeResult = null;
        if (routePkt != null && routePkt.length > 0) {
            routeResult = NTNvRouteResult.parseRouteData(routePkt, NTCarSection.class);
        }
        NTNvGuidanceResult guidanceResult = guidanceSource.parseGuidance(0L);
        if (guidanceResult == null) {
            if (routeResult != null) {
                routeResult.destroy();
            }
            return null;
        }

        NativeResultHolder result = new NativeResultHolder();
        result.nativeRoute = routeResult;
        result.nativeGuidance = guidanceResult;
        return result;
    }

    @Override
    public final void setGuidanceEnabled(final boolean enabled) {
        guidanceEnabled = enabled;
    }

    @Override
    public final void setSearchOption(final int searchOption) {
        this.searchOption = searchOption;
    }

    @Override
    public final void setViaSpots(final ArrayList<NTRouteSpot> viaSpots) {
        // オンラインでは使わない
    }

    @Override
    public final void setShadeType(final RouteParamSource sunShadeType) {
        this.shadeType = sunShadeType;
    }

    /**
     * Builds the request string with a fresh builder chosen by the transport type's ordinal, 0 to
     * 3; any other ordinal gives null. Unlike sendRequest, it passes no previous route info and
     * does not depend on the transport bits given to the constructor.
     */
    @Override
    public final String getRequestUrl(final NTRouteSection routeSection) {
        final RouteSearchRequestBuilder builder;
        switch (routeSection.getTransportType().ordinal()) {
            case 0:
                builder = new CarRouteParamWriter(config);
                break;

            case 1:
                builder = new WalkGuidanceBuilder(config);
                break;

            case 2:
                builder = new BicycleGuidanceFormatter(config);
                break;

            case 3:
                builder = new Amenity(config);
                break;

            default:
                builder = null;
                break;
        }
        if (builder == null) {
            return null;
        }
        int searchType = getRouteSearchType(routeSection);
        return builder.buildRequestBody(routeSection, null,
                searchType, searchOption, optionEnabled, guidanceEnabled, shadeType, guideLanguage, datum);
    }

    @Override
    public final boolean requestNormal(NTRouteSection routeSection) {
        return sendRequest(routeSection, null, getRouteSearchType(routeSection));
    }

    @Override
    public final boolean requestFollowRoad(NTRouteSection routeSection) {
        return sendRequest(routeSection, null, 4);
    }

    @Override
    public final boolean requestReroute(PreviousRouteInfo prevInfo) {
        // Reverse searches use type 6 and others use 3; the previous info supplies both the
        // section and the headers.
        int searchType = prevInfo.reverseSearch ? 6 : 3;
        return sendRequest(prevInfo.routeSection, prevInfo, searchType);
    }

    /**
     * Builds and queues one request and returns whether it was queued. It returns false at once
     * while another section is pending. It reports ONLINE_ERROR when the section's transport type
     * has no builder, and returns false when a POST is needed but searchUrl is empty. When a wait
     * lock exists, the calling thread blocks after queueing until onRequestFinished runs.
     */
    public final boolean sendRequest(final NTRouteSection routeSection, final PreviousRouteInfo prevInfo, final int searchType) {
        if (!pendingSections.isEmpty()) {
            return false;
        }

        HashMap<String, String> rawHeaders;
        final RouteSearchRequestBuilder builder = requestBuilders.get(routeSection.getTransportType());
        if (builder == null) {
            notifyError(routeSection, SearchError.ONLINE_ERROR);
            return false;
        }
        // Not null whenever a builder was found, because the constructor fills both maps together.
        RouteHeaderProvider headerProvider = responseParsers.get(routeSection.getTransportType());
        if (prevInfo == null) {
            rawHeaders = headerProvider.buildRerouteHeaders(routeSection, searchType);
        } else {
            rawHeaders = headerProvider.buildSectionHeaders(prevInfo, searchType);
        }
        final RequestBase requestTracker = new OnlineErrorListener(this);

        final ByteStreamRequest request;
        // Follow-road searches (type 4) always use GET, whatever methodType says; the whole
        // request goes into the URL returned by buildRequestBody.
        if (searchType == 4 || methodType == HttpMethodType.GET) {
            final String url = builder.buildRequestBody(routeSection, prevInfo, searchType, searchOption, optionEnabled, guidanceEnabled, shadeType, guideLanguage, datum);
            NtLog.logDebug("i0", "url = " + url);
            request = new ByteStreamRequest(url, new OnlineHeaderListener(this, rawHeaders), new OnlineResponseListener(this, searchType), requestTracker);
        } else {
            if (TextUtils.isEmpty(searchUrl)) {
                return false;
            }
            // The builder's string loses its first character, and the rest is sent as the POST
            // body; for example, "?a=1" would be sent as "a=1".
            final String body = builder.buildRequestUrl(routeSection, prevInfo, searchType, searchOption, optionEnabled, guidanceEnabled, shadeType, guideLanguage, datum);
            final String url = body.substring(1);
            NtLog.logDebug("i0", "url = " + searchUrl + "?" + url);
            request = new ByteStreamRequest(searchUrl, url.getBytes(), HttpMethodType.POST, new OnlineHeaderListener(this, rawHeaders), new OnlineResponseListener(this, searchType), requestTracker);
        }

        // The timeout defaults to 60000 ms when timeoutMs is 0, and half of it is set on the
        // request: 0 gives 30000 ms, and 10000 gives 5000 ms.
        int timeout = timeoutMs != 0 ? timeoutMs : 60000;
        request.setTimeout(timeout / 2);
        // Cleared before the enqueue, so a finish signalled for this request after the enqueue is
        // not lost to the wait below.
        requestFinished = false;
        final boolean result = requestQueue.enqueue(request);
        if (result) {
            // The queue's request id is stored on the section and on the error tracker, so later
            // responses and retries can find the pending section.
            final long requestId = request.getRequestId();
            routeSection.setRequestId(requestId);
            requestTracker.setRequestId(requestId);
            pendingSections.add(routeSection);
            WaitLock waitLock = getWaitLock();
            if (waitLock != null) {
                synchronized (waitLock) {
                    try {
                        // The loop rechecks the flag so a spurious wakeup does not end the wait.
                        // An interrupt ends the wait and is logged, and the enqueue result is
                        // still returned.
                        while (!requestFinished) {
                            waitLock.wait();
                        }
                    } catch (InterruptedException e) {
                        NtLog.logWarningException("f1", e);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final boolean requestRoute(NTRouteSection routeSection) {
        return sendRequest(routeSection, null, getRouteSearchType(routeSection));
    }

    @Override
    public final void clearCache() {
        // オンラインでは使わない
    }

    @Override
    public final void retryLastRequest() {
        // Takes the next request id from the queue; -1 means there is none. The matching pending
        // section is removed and aborted on a new thread, so this call does not run the abort
        // itself.
        long requestId = requestQueue.nextRequestId();
        if (requestId != -1) {
            final NTRouteSection pendingSection = removePendingSection(requestId);
            if (pendingSection != null) {
                new Thread(new AbortRunnable(this, pendingSection)).start();
            }
        }
    }

    @Override
    public final void cancelRequests() {
        requestQueue.cancelAll();
    }

    @Override
    public final void release() {
        // オンラインでは使わない
    }

    /**
     * Route packets received, by route id (an empty id when the response had no summary). Kept
     * for the process's lifetime; a later packet with the same id replaces the earlier one.
     */
    public static final HashMap<String, byte[]> savedRouteData = new HashMap<String, byte[]>();

    public static void saveRouteData(final String routeId, final byte[] routePkt) {
        // Locked on the map itself; any other reader or writer must use the same lock.
        synchronized (savedRouteData) {
            savedRouteData.put(routeId, routePkt);
        }
    }

    /**
     * Reports the section's error to the listener.
     */
    public final void onSearchError(final NTRouteSection section, final SearchError error) {
        notifyError(section, error);
    }

    /**
     * Tells the listener that the section's request has ended: its summaries, routes or error have
     * all been told.
     */
    public final void onSectionCleared(final NTRouteSection section) {
        if (listener != null) {
            listener.onSectionCleared(section);
        }
    }

    /**
     * Called when the request's outcome has been handled: wakes a thread that sendRequest holds
     * on the wait lock.
     */
    public final void onRequestFinished() {
        final WaitLock waitLock = getWaitLock();
        if (waitLock != null) {
            synchronized (waitLock) {
                // Set while holding the lock, so the loop in sendRequest sees the new value when
                // it wakes.
                requestFinished = true;
                waitLock.notifyAll();
            }
        }
    }

    /**
     * Scans for the first pending section with this request id, removes it and returns it, or
     * returns null when none matches. The list is copy-on-write, so concurrent adds do not disturb
     * the scan.
     */
    public final NTRouteSection removePendingSection(long requestId) {
        for (int i = 0; i < pendingSections.size(); i = i + 1) {
            NTRouteSection routeSection = pendingSections.get(i);
            if (routeSection.getRequestId() == requestId) {
                pendingSections.remove(routeSection);
                return routeSection;
            }
        }
        return null;
    }

    /**
     * Handles a normal search response zip. It reads the header and summary JSON under RSROUTE1,
     * then, for N = 1, 2 and so on, the ROUTE, GUIDE_DATA, GUIDE_STRINGS and GUIDE entries under
     * RSROUTE1/ROUTEN. The summary list goes to the listener before any route, and each route
     * result is notified as soon as it is built.
     */
    public final void receiveNormalSearchResponse2(final InputStream connectionStream,
                                                   final int searchType, final NTRouteSection routeSection, final String routeOption) {
        try {
            final JsonElement rawHeader = readJsonEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "header.json"}));
            final JsonElement jsonSummary = readJsonEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "summary.json"}));
            final ArrayList<NTRouteSummary> currentSummary = parseRouteSummaries(jsonSummary, routeSection, routeOption);
            // Without any summary, the only thing the listener receives is the error.
            if (currentSummary == null) {
                notifyError(routeSection, SearchError.ONLINE_ERROR);
                return;
            }
            if (listener != null) {
                listener.onSummaryList(routeSection, currentSummary);
            }

            // One guidance source is reused for every route; its fields are reset at the top of
            // each pass, so one route's guidance never carries over to the next.
            GuidanceSource.GuidanceSourceFull guidanceSource = new GuidanceSource.GuidanceSourceFull();
            for (int routeCount = 1; ; ++routeCount) {
                // 経路結果のパース
                String number = String.valueOf(routeCount);
                String route = "ROUTE" + number;
                final byte[] routePkt = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", route, "ROUTE"}));

                // ガイダンスデータの取得
                guidanceSource.guide = null;
                guidanceSource.guideStrings = null;
                guidanceSource.guideData = null;
                guidanceSource.guideData = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", route, "GUIDE_DATA"}));
                guidanceSource.guideStrings = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", route, "GUIDE_STRINGS"}));
                guidanceSource.guide = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", route, "GUIDE"}));
                // The loop ends at the first N with no route packet, no guide entry and no
                // complete guide data; with GuidanceSourceFull, guide data without its strings
                // does not count.
                if (routePkt == null && !guidanceSource.hasGuidanceData() && guidanceSource.guide == null) {
                    break;
                }

                TransportType transportType = routeSection.getTransportType();
                final String routeId = findRouteOptionValue(routeCount, routeOption);
                // The summary is parsed again for each route, so the packet is paired with the
                // summary and route option value of the same number.
                final NTRouteSummary routeSummary = parseRouteSummary(jsonSummary, route, transportType, routeId);
                final RouteResultStore result = buildRouteResult(routeSection, searchType, datum, routeSummary, routePkt, guidanceSource, rawHeader);
                // A failure on route N reports an error and stops the loop, but results for
                // earlier routes have already been notified.
                if (result == null) {
                    notifyError(routeSection, SearchError.ONLINE_ERROR);
                    return;
                }
                notifyResult(routeSection, result);
            }
        } catch (IOException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveNormalSearchResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        } catch (JSONException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveNormalSearchResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        }
    }

    /**
     * Handles a route-check response. Only the ROUTE1 summary is used: a required-time route is
     * built from RSROUTE1/REQUIRED_TIME, and a new route from RSROUTE1/NEWROUTE is built with that
     * same summary.
     */
    public final void receiveRouteCheckResponse2(final InputStream connectionStream,
                                                 final int searchType, final NTRouteSection routeSection, final String routeOption) {
        try {
            final JsonElement rawHeader = readJsonEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "header.json"}));
            final JsonElement jsonSummary = readJsonEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "summary.json"}));
            if (jsonSummary == null) {
                notifyError(routeSection, SearchError.ONLINE_ERROR);
                return;
            }

            TransportType transportType = routeSection.getTransportType();
            final String routeId = findRouteOptionValue(1, routeOption);
            NTRouteSummary summary = parseRouteSummary(jsonSummary, "ROUTE1", transportType, routeId);
            if (summary == null) {
                notifyError(routeSection, SearchError.ONLINE_ERROR);
                return;
            }
            final List<NTRouteSummary> currentSummary = Collections.singletonList(summary);
            if (listener != null) {
                listener.onSummaryList(routeSection, currentSummary);
            }

            // 所要時間ルートのパース
            final byte[] requiredRoutePkt = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "REQUIRED_TIME", "ROUTE"}));
            // No GUIDE_STRINGS entry is read for this route, so the basic source lets guide data
            // stand alone.
            GuidanceSource.GuidanceSourceBasic guidanceSource = new GuidanceSource.GuidanceSourceBasic();
            guidanceSource.guideData = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "REQUIRED_TIME", "GUIDE_DATA"}));
            guidanceSource.guide = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "REQUIRED_TIME", "GUIDE"}));
            final NativeResultHolder result = buildRequiredTimeResult(requiredRoutePkt, guidanceSource);
            // A missing required-time result is skipped without an error and does not stop the
            // new-route part.
            if (result != null) {
                notifyRequiredTimeResult(routeSection, result);
            }

            // 新ルートのパース
            final byte[] routePkt = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "ROUTE"}));
            // A response without a new route ends here with no error; the summary and any
            // required-time result have already been delivered.
            if (routePkt == null) {
                return;
            }
            GuidanceSource.GuidanceSourceFull fullGuidanceSource = new GuidanceSource.GuidanceSourceFull();
            fullGuidanceSource.guideData = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE_DATA"}));
            fullGuidanceSource.guideStrings = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE_STRINGS"}));
            fullGuidanceSource.guide = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"RSROUTE1", "NEWROUTE", "GUIDE"}));
            final RouteResultStore routeResult = buildRouteResult(routeSection, searchType, datum, summary, routePkt, fullGuidanceSource, rawHeader);
            if (routeResult == null) {
                notifyError(routeSection, SearchError.ONLINE_ERROR);
                return;
            }
            notifyResult(routeSection, routeResult);
        } catch (IOException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveRouteCheckResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        } catch (JSONException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveRouteCheckResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        }
    }

    /**
     * Handles a follow-road response whose entries all sit under FOLLOW; buildFollowRouteResult
     * builds the result and fixes its search type to 4.
     */
    public final void receiveFollowRoadResponse2(final InputStream connectionStream, final NTRouteSection routeSection) {
        try {
            final JsonElement rawHeader = readJsonEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "header.json"}));
            final byte[] routePkt = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "ROUTE"}));

            // ガイダンスデータの取得
            GuidanceSource.GuidanceSourceFull guidanceSource = new GuidanceSource.GuidanceSourceFull();
            guidanceSource.guideData = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE_DATA"}));
            guidanceSource.guideStrings = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE_STRINGS"}));
            guidanceSource.guide = readZipEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "GUIDE"}));
            readZipEntry(connectionStream, TextUtils.join("/", new String[]{"FOLLOW", "FTYPE"}));

            final RouteResultStore result = buildFollowRouteResult(datum, routePkt, guidanceSource, rawHeader);
            if (result == null) {
                notifyError(routeSection, SearchError.ONLINE_ERROR);
                return;
            }
            notifyResult(routeSection, result);

        } catch (IOException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveFollowRoadResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        } catch (JSONException e) {
            NtLog.logError(e.getClass().getSimpleName() + " in receiveFollowRoadResponse(): " + e.getMessage());
            notifyError(routeSection, SearchError.ONLINE_ERROR);
        }
    }

    /**
     * Handles a public transport response, parsed as GeoJSON straight from the stream rather than
     * from zip entries. The result gets a fresh online public-transport summary, no guidance and
     * no version.
     */
    public final void receivePublicTransSearch2(final InputStream connectionStream,
                                                final int searchType, final PublicTransportRouteSection publicTransRouteSection) {
        try {
            final NTNvRouteResult routeResult = GeoJsonRouteResult.parse(connectionStream, datum);
            final NTRouteSummary summary = new NTPublicTransRouteSummary(NTRouteSummary.CreateFrom.ONLINE);

            routeResult.setSummary(summary);

            final RouteResultStore routeResultStore = new RouteResultStore(routeResult, null, null, searchType, datum);

            notifyResult(publicTransRouteSection, routeResultStore);
        } catch (Exception e) {
            // IOExceptionとJSONException以外はそのまま投げ直す
            if (!(e instanceof IOException) && !(e instanceof JSONException)) {
                throw (RuntimeException) e;
            }
            NtLog.logError(e.getClass().getSimpleName() + " in receivePublicTransSearch(): " + e.getMessage());
            notifyError(publicTransRouteSection, SearchError.ONLINE_ERROR);
        }
    }
}
