/*
 * Holds a route result together with its guidance result, search version, mode and datum, and
 * persists them as a set of fixed-name files in one directory. save clears earlier files, then
 * writes the serialized route, a JSON summary header, a Java-serialized route section, guidance
 * data either as one file or as a point/string pair, an optional version JSON, and the datum. load
 * checks that the required files exist, rebuilds the route and then the guidance from them, and
 * deletes the files afterwards, so a saved directory can be loaded once. The constructor derives
 * reroute information from the route summary, and release frees the native results, including when
 * called from finalize.
 */
package com.sysazo.components.routesearch.route;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTSearchVersion;
import com.sysazo.components.routesearch.search.TransportType;
import com.sysazo.components.routesearch.search.NativeResultHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import org.json.JSONException;

/**
 * 経路の結果保持する、または保存、復元を行うクラス。
 */
public final class RouteResultStore {

    /**
     * These names are both what save writes and the only entries cleanDirectory removes; any other
     * files in the directory are left alone.
     */
    private static final String KEY_HEADER = "header.json";
    private static final String KEY_VERSION = "version.json";
    private static final String KEY_ROUTE_SECTION = "route_section";
    private static final String KEY_ROUTE = "route";
    private static final String KEY_GUIDANCE = "guidance";
    private static final String KEY_GUIDANCE_POINT = "guidance_point";
    private static final String KEY_GUIDANCE_STRING = "guidance_string";
    private static final String KEY_SEARCH_DATUM = "search_datum";

    /**
     * getRerouteInfo exposes rerouteInfo only for mode 3 or 6. load always passes 7, so a restored
     * store reports no reroute information.
     */
    public final int mode;

    /**
     * save calls datum.getValue() after writing the other files, so a store built with a null
     * datum fails there with NullPointerException.
     */
    public final NTDatum datum;
    public NTSearchVersion searchVersion;
    /**
     * Stays null when the route result has no summary at construction time.
     */
    public RerouteInfo rerouteInfo;

    public NTNvRouteResult routeResult;
    public NTNvGuidanceResult guidanceResult;

    public RouteResultStore(NTNvRouteResult routeResult, NTNvGuidanceResult guidanceResult, NTSearchVersion searchVersion, int mode, NTDatum datum) {
        this.routeResult = routeResult;
        this.guidanceResult = guidanceResult;
        this.searchVersion = searchVersion;
        this.mode = mode;
        this.datum = datum;

        // リルート情報を読み込む
        // 経路結果からsummaryを取得
        final NTRouteSummary summary = getRouteSummary();
        // routeResult is assigned above, so getRouteSummary already sees it. A null route result
        // or a null summary skips all reroute handling.
        if (summary != null) {
            // ガイドサマリを取得
            final NTGuideSummary guideSummary = summary.getGuideSummary();
            final RerouteInfo rerouteInfo = new RerouteInfo();

            // リルート差分情報構築
            final NTRouteCompareResult compareResult;
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getDifference() != null) {
                final int costDiff = guideSummary.getReroute().getDifference().getDistance();
                final int timeDiff = guideSummary.getReroute().getDifference().getTime();
                final int tollDiff = guideSummary.getReroute().getDifference().getTolls();
                // A reroute difference becomes a CHANGED comparison carrying the distance, time
                // and toll deltas, with Integer.MIN_VALUE for both sides of the index pair.
                // Without a difference, the field stays null.
                compareResult = new NTRouteCompareResult(NTRouteCompareResult.Status.CHANGED, costDiff, timeDiff, tollDiff, new NTRouteCompareResult.IndexPair(Integer.MIN_VALUE, Integer.MIN_VALUE));
            } else {
                compareResult = null;
            }
            rerouteInfo.difference = compareResult;

            // リルート理由を照合
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getChangeReason() != null) {
                String rerouteReason = guideSummary.getReroute().getChangeReason().getReason();
                for (final RerouteInfo.Reason reason : RerouteInfo.Reason.values()) {
                    if (TextUtils.equals(rerouteReason, reason.name())) {
                        break;
                    }
                }
            }
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getChangeReason() != null) {
                String factor = guideSummary.getReroute().getChangeReason().getFactor();
                for (final RerouteInfo.Factor _factor : RerouteInfo.Factor.values()) {
                    if (TextUtils.equals(factor, _factor.name())) {
                        break;
                    }
                }
            }

            // リルート音声ガイドデータ構築
            if (guideSummary != null && guideSummary.getReroute() != null && guideSummary.getReroute().getVoice() != null) {
                // When no voice data exists, phraseDataList falls back to an empty list instead of
                // being left unset.
                rerouteInfo.phraseDataList = guideSummary.getReroute().getVoice().getPhraseDataList();
            } else {
                rerouteInfo.phraseDataList = Collections.emptyList();
            }

            // 構築されたRerouteInfoをメンバ変数に保存しておく
            this.rerouteInfo = rerouteInfo;
        }
    }

    /**
     * ディレクトリ配下のファイルを消去する。
     */
    public static void cleanDirectory(File targetDirectory, boolean canDelete) {
        // A missing target, or a target that is not a directory, is ignored.
        if (!targetDirectory.exists() || !targetDirectory.isDirectory()) {
            return;
        }
        File[] files = targetDirectory.listFiles();
        // listFiles yields null on an I/O error. In that case the directory itself is removed only
        // if deletion is allowed.
        if (files == null) {
            if (canDelete) {
                targetDirectory.delete();
            }
            return;
        }
        final List<File> remainFiles = new ArrayList<>();
        for (File file : files) {
            String fileName = file.getName();
            boolean targetFileName = false;
            targetFileName |= TextUtils.equals(fileName, KEY_HEADER);
            targetFileName |= TextUtils.equals(fileName, KEY_VERSION);
            targetFileName |= TextUtils.equals(fileName, KEY_ROUTE_SECTION);
            targetFileName |= TextUtils.equals(fileName, KEY_ROUTE);
            targetFileName |= TextUtils.equals(fileName, KEY_GUIDANCE);
            targetFileName |= TextUtils.equals(fileName, KEY_GUIDANCE_POINT);
            targetFileName |= TextUtils.equals(fileName, KEY_GUIDANCE_STRING);
            targetFileName |= TextUtils.equals(fileName, KEY_SEARCH_DATUM);
            if (targetFileName) {
                if (file.delete()) {
                    // remainFiles collects the entries that were actually deleted.
                    remainFiles.add(file);
                }
            }
        }
        // The directory is removed only when every entry was a known name and was deleted. Eight
        // known files all deleted gives 8 == 8 and the directory goes; one extra file gives 8 != 9
        // and the directory stays.
        if (canDelete && remainFiles.size() == files.length) {
            targetDirectory.delete();
        }
    }

    /**
     * ファイルが存在するか判定する。
     * {@link File#exists()}がtrueかつ[File#isFile()]がtrueの場合に《ファイルが存在する》と判定。
     */
    public static boolean hasFile(File directory, String fileName) {
        File file = new File(directory, fileName);
        return file.exists() && file.isFile();
    }

    /**
     * 保存先のディレクトリが正当か判定する。
     *
     * @param directory ディレクトリ
     * @return 正当かどうか
     */
    public static boolean isValidDirectory(File directory) {
        // A directory is valid when it holds the header, route section and route files, plus
        // either the single guidance file or both the point and string files. The version and
        // datum files are optional.
        if (directory.exists() && directory.isDirectory()) {
            // 残すべきファイルの存在を確認
            boolean validationResult = true;
            validationResult &= hasFile(directory, KEY_HEADER);
            validationResult &= hasFile(directory, KEY_ROUTE_SECTION);
            validationResult &= hasFile(directory, KEY_ROUTE);
            validationResult &= hasFile(directory, KEY_GUIDANCE) || (hasFile(directory, KEY_GUIDANCE_POINT) && hasFile(directory, KEY_GUIDANCE_STRING));
            return validationResult;
        }
        return false;
    }

    /**
     * ファイルからバイナリデータをロードする。
     *
     * @param parent   親ディレクトリ
     * @param fileName ファイル名
     * @return データ
     * @throws IOException ファイルが見つからない場合
     */
    public static byte[] readBytes(File parent, String fileName) throws IOException {
        File file = new File(parent, fileName);
        byte[] data;
        try (FileInputStream binaryInput = new FileInputStream(new File(parent, fileName))) {
            // The array is sized from the file length up front and filled until it is full or the
            // stream ends. An empty file yields an empty array, and a missing file throws
            // FileNotFoundException.
            data = new byte[(int) file.length()];
            int offset = 0;
            int numRead;
            while (offset < data.length
                    && (numRead = binaryInput.read(data, offset, data.length - offset)) != -1) {
                offset += numRead;
            }
        }
        return data;
    }

    /**
     * ファイルからJSONをロードする。
     *
     * @param parent   親ディレクトリ
     * @param fileName ファイル名
     * @return 値オブジェクト
     * @throws IOException ファイルが見つからない場合
     */
    public static JsonObject readJsonFile(File parent, String fileName) throws IOException {
        JsonObject elements;
        try (FileInputStream inputStream = new FileInputStream(new File(parent, fileName));
             BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream))) {

            StringBuilder buf = new StringBuilder();
            String line;
            // Lines are joined without separators. For valid JSON this gives the same value,
            // because line breaks may only appear as whitespace between tokens.
            while ((line = bufReader.readLine()) != null) {
                buf.append(line);
            }

            final String jsonString = buf.toString();
            // The cast throws ClassCastException when the top-level value is not an JsonObject.
            elements = (JsonObject) JsonParser.parseReader(new StringReader(jsonString));
        }
        return elements;
    }

    /**
     * ディレクトリからパースして経路結果をロードする。
     *
     * @param directoryPath 保存先のディレクトリのパス
     * @return 経路結果
     * @throws IOException            データが破損してる場合（JSONが破損している場合も含む）
     * @throws ClassNotFoundException デシリアライズできない場合
     */
    public static RouteResultStore load(String directoryPath) throws IOException, ClassNotFoundException, JSONException {
        // ディレクトリ
        if (TextUtils.isEmpty(directoryPath)) {
            // A null or empty path, or an invalid directory, returns null rather than throwing;
            // corrupt contents throw instead.
            return null;
        }

        File directory = new File(directoryPath);
        if (!isValidDirectory(directory)) {
            return null;
        }

        NTNvRouteResult routeResult;
        NTNvGuidanceResult guidanceResult;
        NTSearchVersion searchVersion;
        NTDatum datum;
        {
            // ルート
            byte[] buff = readBytes(directory, KEY_ROUTE);
            // The route is restored first because both guidance parsers below need its native
            // result pointer.
            routeResult = NTNvRouteResult.deserialize(buff);
            if (routeResult == null) {
                throw new IOException("Route result restored error.");
            }

            // 経路ヘッダ
            // 交通手段を読み出す
            JsonObject json = readJsonFile(directory, KEY_HEADER);
            // Routeサマリを構築
            final JsonElement transport = json.get("Transport");
            // A header without a Transport entry is parsed as transport type 1.
            final int transportType = transport != null ? transport.getAsInt() : 1;
            final NTRouteSummary summary = NTRouteSummarySerializer.parseSummary(json, transportType, null, "");
            routeResult.setSummary(summary);

            // 経路セクション
            Object routeSection;
            try (FileInputStream sectionInput = new FileInputStream(new File(directory, KEY_ROUTE_SECTION));
                 ObjectInputStream routeSectionStream = new ObjectInputStream(sectionInput)) {
                // route_section holds a Java-serialized object; the cast below throws
                // ClassCastException if the object has another type.
                routeSection = routeSectionStream.readObject();
            }
            routeResult.setRouteSection((NTRouteSection) routeSection);

            // ガイダンス
            if (hasFile(directory, KEY_GUIDANCE)) {
                // The single guidance file takes priority over the point and string pair when both
                // exist.
                byte[] guidanceData = readBytes(directory, KEY_GUIDANCE);
                long nativeResultPointer = routeResult.getRouteResultPointer();
                long nativeGuidancePointer = NTNvGuidanceResult.ndkNvGuidanceResultParseProtobuf(guidanceData, guidanceData.length, nativeResultPointer);
                guidanceResult = new NTNvGuidanceResult(nativeGuidancePointer);
            } else {
                byte[] guidancePointData = readBytes(directory, KEY_GUIDANCE_POINT);
                byte[] guidanceStringData = readBytes(directory, KEY_GUIDANCE_STRING);
                long nativeResultPointer = routeResult.getRouteResultPointer();
                long nativeGuidancePointer = NTNvGuidanceResult.ndkNvGuidanceResultParse(guidancePointData, guidancePointData.length, guidanceStringData, guidanceStringData.length, nativeResultPointer);
                guidanceResult = new NTNvGuidanceResult(nativeGuidancePointer);
            }

            // バージョン
            searchVersion = hasFile(directory, KEY_VERSION)
                    ? NTSearchVersion.deserialize(readJsonFile(directory, KEY_VERSION))
                    : NTSearchVersion.create(routeResult, guidanceResult);

            //　測地系
            datum = NTDatum.TOKYO;
            // When version.json is absent, the version is rebuilt from the restored route and
            // guidance. The datum defaults to TOKYO and is replaced only when the datum file holds
            // a value that NTDatum.get recognizes.
            if (hasFile(directory, KEY_SEARCH_DATUM)) {
                Object datumInstance;
                try (FileInputStream datumInput = new FileInputStream(new File(directory, KEY_SEARCH_DATUM));
                     ObjectInputStream datumStream = new ObjectInputStream(datumInput)) {
                    datumInstance = datumStream.readObject();
                }
                // save writes an Integer here, so the cast matches files this class produced.
                NTDatum searchDatum = NTDatum.get((Integer) datumInstance);
                if (searchDatum != null) {
                    datum = searchDatum;
                }
            }
        }

        // This runs only after every read has succeeded. A failed load leaves the files in place
        // for another attempt, while a successful one removes them, so a second load of the same
        // path returns null.
        cleanDirectory(directory, true);

        // 経路結果を構築
        RouteResultStore result = new RouteResultStore(routeResult, guidanceResult, searchVersion, 7, datum);
        return result;
    }

    /**
     * ファイルにバイナリデータを書き込む。
     *
     * @param parent   親ディレクトリ
     * @param fileName ファイル名
     * @param packet   パケット
     * @throws IOException ファイルアクセス時に異常が発生した場合
     */
    public static void writeBytes(File parent, String fileName, byte[] packet) throws IOException {
        // Passing false opens the file in overwrite mode, so an existing file is replaced rather
        // than extended.
        try (FileOutputStream outputStream = new FileOutputStream(new File(parent, fileName), false)) {
            outputStream.write(packet);
        }
    }

    /**
     * ルート全体のサマリを取得
     *
     * @return サマリー
     */
    public final NTRouteSummary getRouteSummary() {
        return routeResult == null ? null : routeResult.getSummary();
    }

    /**
     * 経路セクションを取得
     */
    public final NTRouteSection getRouteSection() {
        return routeResult == null ? null : routeResult.getRouteSection();
    }

    /**
     * リルート情報を取得する。
     *
     * @return リルート情報
     */
    public final RerouteInfo getRerouteInfo() {
        int requestMode = mode;
        switch (requestMode) {
            case 3:
            case 6:
                return rerouteInfo;
            default:
                return null;
        }
    }

    /**
     * 交通手段を検索時の状態で取得する。
     */
    public final int getTransport() {
        return routeResult == null ? -1 : routeResult.getTransport();
    }

    /**
     * 経路結果の isFollowRoad を返す。
     * 経路結果がない場合は false を返す。
     */
    public final boolean isFollowRoad() {
        return routeResult != null && routeResult.isFollowRoad();
    }

    /**
     * 経路のキャッシュを保存する。
     *
     * @param baseDirectory 保存先のベースディレクトリ
     * @return 保存したかどうか。保存する際、ディレクトリがない場合は作成される。
     * @throws NullPointerException 必須データがない場合
     * @throws FileNotFoundException 作成先のディレクトリアクセス時に異常が発生した場合
     */
    public final boolean save(String baseDirectory) throws IOException {
        // ベースディレクトリ
        if (TextUtils.isEmpty(baseDirectory)) {
            // Checked before any file work, so an empty path touches nothing on disk.
            return false;
        }

        NTSearchVersion searchVersion = this.searchVersion;
        NTNvRouteResult routeResult = this.routeResult;
        NTNvGuidanceResult guidanceResult = this.guidanceResult;
        // 経路
        byte[] packet = routeResult == null ? null : routeResult.serialize();
        // A route that cannot serialize, such as a GeoJsonRouteResult, stops the save before any
        // directory is created.
        if (packet == null) {
            return false;
        }

        File baseDir = new File(baseDirectory);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        if (!baseDir.exists() || !baseDir.isDirectory()) {
            return false;
        }

        // Clearing with canDelete false keeps the directory but removes stale files. Otherwise an
        // old guidance file left beside a new point/string pair would be picked by load instead.
        cleanDirectory(baseDir, false);

        String versionJson = searchVersion == null ? null :
                searchVersion.serialize();
        // An empty or missing version is not written; load then rebuilds it with
        // NTSearchVersion.create.
        if (!TextUtils.isEmpty(versionJson)) {
            writeBytes(baseDir, KEY_VERSION, versionJson.getBytes());
        }
        NTRouteSummary summary = routeResult.getSummary();
        int costType = routeResult.getTransport();
        {
            // OptionsがCarに依存しないようにする
            String optionsStr;
            if (summary == null) {
                optionsStr = "";
            } else {
                // The ordinal picks the identifier type for the adapter: 1 is walk, 2 is bicycle,
                // 3 is public transport, and anything else is car. For example, ordinal 1
                // serializes the identifier as NTWalkRouteSummary.WalkSearchIdentifier.
                final int ordinal = TransportType.fromValue(costType).ordinal();
                final Class identifierClass = ordinal == 1 ? NTWalkRouteSummary.WalkSearchIdentifier.class
                        : ordinal == 2 ? NTBicycleRouteSummary.BicycleSearchIdentifier.class
                        : ordinal == 3 ? NTPublicTransRouteSummary.PublicTransSearchIdentifier.class
                        : NTCarRouteSummary.CarSearchIdentifier.class;
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(NTRouteSummary.RouteSearchIdentifier.class,
                        new NTRouteSummarySerializer.IdentifierTypeAdapter(identifierClass));
                builder.enableComplexMapKeySerialization();
                optionsStr = builder.create().toJson(summary);
            }
            // With no summary nothing is written here, and isValidDirectory later rejects the
            // directory because the header is required.
            if (!TextUtils.isEmpty(optionsStr)) {
                writeBytes(baseDir, KEY_HEADER, optionsStr.getBytes());
            }
        }

        NTRouteSection routeSection = routeResult.getRouteSection();
        {
            try (FileOutputStream sectionOutput = new FileOutputStream(new File(baseDir, KEY_ROUTE_SECTION), false);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(sectionOutput)) {
                // Written with Java serialization to match the ObjectInputStream read in load.
                objectOutputStream.writeObject(routeSection);
            }
        }
        writeBytes(baseDir, KEY_ROUTE, packet);

        byte[] guidanceData = null;
        // Each native serialize call sits between a successful acquire and its release. If acquire
        // fails, guidanceData stays null and the point/string form is written instead.
        if (guidanceResult.acquire()) {
            guidanceData = guidanceResult.ndkNvGuidanceResultSerializeGuidanceData(guidanceResult.nativePointer);
            guidanceResult.release();
        }

        if (guidanceData != null) {
            writeBytes(baseDir, KEY_GUIDANCE, guidanceData);
        } else {
            byte[] guidancePointPacket;
            if (guidanceResult.acquire()) {
                guidancePointPacket = guidanceResult.ndkNvGuidanceResultSerializeGuidancePointData(guidanceResult.nativePointer);
                guidanceResult.release();
            } else {
                // An empty array is still written so that both files of the pair exist for
                // isValidDirectory.
                guidancePointPacket = new byte[0];
            }
            writeBytes(baseDir, KEY_GUIDANCE_POINT, guidancePointPacket);
            byte[] guidanceStringPacket;
            if (guidanceResult.acquire()) {
                guidanceStringPacket = guidanceResult.ndkNvGuidanceResultSerializeGuidanceStringData(guidanceResult.nativePointer);
                guidanceResult.release();
            } else {
                guidanceStringPacket = new byte[0];
            }
            writeBytes(baseDir, KEY_GUIDANCE_STRING, guidanceStringPacket);
        }

        //　測地系
        Integer datumInt = datum.getValue();
        // The datum is stored as its Integer value and mapped back with NTDatum.get on load.
        try (FileOutputStream datumOutput = new FileOutputStream(new File(baseDir, KEY_SEARCH_DATUM), false);
             ObjectOutputStream datumStream = new ObjectOutputStream(datumOutput)) {
            datumStream.writeObject(datumInt);
        }

        // Reaching here means every file was written. An IOException on an earlier write
        // propagates and leaves the files already written in place.
        return true;

    }

    /**
     * 渡された結果で経路データと案内データを更新する。
     *
     * @param nativeResult 更新に使う結果
     * @return 実行したかどうか（更新されたかどうか）
     */
    public final boolean updateRoute(NativeResultHolder nativeResult) {
        // Returns false unless the stored route and guidance both have native pointers, the
        // incoming guidance exists, and any incoming route update succeeds first. The guidance
        // update then runs while holding the guidance object's lock, between acquire and release.
        boolean isUpdate = false;
        NTNvRouteResult baseRouteResult = routeResult;
        {
            long baseResultId = baseRouteResult != null ? baseRouteResult.getRouteResultPointer() : 0;
            if (baseResultId != 0 && guidanceResult != null && guidanceResult.nativePointer != 0) {
                NTNvGuidanceResult nativeGuidance = nativeResult.nativeGuidance;
                if (nativeGuidance != null) {
                    // A null incoming route skips the route update, and only the guidance data is
                    // merged.
                    if (nativeResult.nativeRoute == null || baseRouteResult.updateRouteData(nativeResult.nativeRoute)) {
                        NTNvGuidanceResult baseGuidanceResult = guidanceResult;
                        synchronized (baseGuidanceResult) {
                            if (baseGuidanceResult.acquire()) {
                                isUpdate = baseGuidanceResult.ndkNvGuidanceResultUpdateGuidanceData(baseResultId, baseGuidanceResult.nativePointer, nativeGuidance.nativePointer);
                                baseGuidanceResult.release();
                            }
                        }
                    }
                }
            }
        }
        return isUpdate;
    }

    /**
     * 関連するデータを解放する.
     */
    public final void release() {
        // Each field is cleared after its native object is freed. A second call, including the one
        // from finalize, therefore finds nulls and does nothing.
        if (routeResult != null) {
            routeResult.destroy();
        }
        // 参照を外す
        routeResult = null;
        if (guidanceResult != null) {
            guidanceResult.release();
        }
        guidanceResult = null;

        rerouteInfo = null;
        searchVersion = null;
    }

    /**
     * 破棄処理
     *
     * @see Object#finalize()
     */
    @Override
    public final void finalize() throws Throwable {
        // release sits in the finally block so it runs even when super.finalize throws.
        try {
            super.finalize();
        } finally {
            release();
        }
    }

}
