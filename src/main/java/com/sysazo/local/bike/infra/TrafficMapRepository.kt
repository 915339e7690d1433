/*
 * Downloads a password-protected traffic map zip, extracts it under fileDir, loads its VERSION,
 * color, config and per-area drawing JSON into database tables, and answers map queries from those
 * tables, an in-memory parameter list and remote API calls. downloadImage runs the pipeline in a
 * fixed order: write the zip, validate and extract it, register the data, delete the zip.
 * registData reads config.json through readConfig, which builds parameterList, and the area
 * lookups (getParameter, getAreaTag, getAreaNameMap, getParameterList) read that list. Network
 * results come back either as CallResult from suspend calls or as Rx Single and Completable.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.sapa.SapaInfo
import com.sysazo.local.bike.data.traffic.TrafficInfo
import com.sysazo.local.bike.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.bike.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapNearIc
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.data.trafficmap.states.TrafficMapState
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapHighwayGateway
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapShapeCircle
import com.sysazo.local.bike.infra.database.trafficMap.data.TrafficMapVersion
import com.sysazo.local.bike.infra.net.api.TrafficMapApi
import com.sysazo.local.bike.infra.net.response.CallResult
import com.sysazo.local.bike.infra.net.response.safeApiCallList
import com.sysazo.local.bike.infra.net.response.safeApiCallResult
import com.sysazo.local.bike.infra.net.response.trafficmap.color.ResponseColor
import com.sysazo.net.response.trafficmap.config.ResponseConfig
import com.sysazo.local.bike.infra.net.response.trafficmap.draw.ResponseDraw
import com.google.gson.Gson
import timber.log.Timber
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import net.lingala.zip4j.ZipFile
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util8.completeIfActive
import app.util8.errorIfActive
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

private const val JSON_EXT = "json"

private const val DEFAULT_SERIAL: String = "20120101"

private const val PASS = "<ZIP_PASSWORD>"

private const val DIRECTORY = "trafficmap"

private const val ZIP_FILE = "trafficmap.zip"

private const val COLOR_JSON = "color.json"

private const val CONFIG_JSON = "config.json"

private const val VERSION = "VERSION"

class TrafficMapRepository(
    private val fileDir: String,
    internal val db: TrafficMapDatabase,
    private val trafficMapApi: TrafficMapApi
) {
    /**
     * Stays empty until readConfig succeeds, so every lookup before that returns null, an empty
     * list or an empty map. Each successful read replaces the whole list rather than merging into
     * it.
     */
    private var parameterList = listOf<TrafficMapParameter>()
    /**
     * Resolved on first use from the constructor's fileDir and the companion's TRAFFIC_MAP_DIR. It
     * is both the extraction target and the root that registData reads from.
     */
    private val trafficMapDir: File by lazy { File(fileDir, TRAFFIC_MAP_DIR) }
    /**
     * Sits beside trafficMapDir rather than inside it, so deleteDir leaves it alone and only
     * deleteZipFile removes it.
     */
    private val trafficMapZip: File by lazy { File(fileDir, TRAFFIC_MAP_ZIP) }

    /**
     * 交通情報を取得する
     *
     * @param pathCodeList pathCode
     * @return traffic info
     */
    suspend fun fetchTrafficTextInfoList(pathCodeList: List<String>): CallResult<List<TrafficInfo>> {
        // The codes are joined with "." before the call, so ["A","B"] is sent as "A.B". Success
        // and error are rewrapped into new CallResult values.
        return when (val res = safeApiCallList { trafficMapApi.fetchTrafficTextInfoList(pathCodeList.joinToString(".")) }) {
            is CallResult.Success -> CallResult.Success(res.value)
            is CallResult.Error -> CallResult.Error(res.error)
        }
    }

    /**
     * 交通情報を取得する
     *
     * @param pathCodes pathCode
     * @return traffic info
     */
    suspend fun fetchTrafficTextInfoList(pathCodes: String): CallResult<List<TrafficInfo>> {
        // Takes an already-joined code string and forwards it unchanged.
        return when (val res = safeApiCallList { trafficMapApi.fetchTrafficTextInfoList(pathCodes) }) {
            is CallResult.Success -> CallResult.Success(res.value)
            is CallResult.Error -> CallResult.Error(res.error)
        }
    }

    /**
     * 地図用パラメータ作成
     *
     * @param density
     * @param config 地図用コンフィグ
     */
    private fun createParameterList(density: Float, config: ResponseConfig) {
        // One parameter is made per config entry, in the order the config lists them.
        val configList = config.config.map { it.convert() }
        val paramList = configList.map { areaConfig ->
            TrafficMapParameter(
                density,
                File(trafficMapDir, areaConfig.areaTag).absolutePath,
                areaConfig
            ).also {
                it.bgColor = areaConfig.bgColor
                it.emptyTileColor = areaConfig.emptyImageColor
                it.emptyTileImageName = areaConfig.emptyImagePath
                it.tileImageZipFileName = areaConfig.imageZipPath

                // These two flags are set to the same fixed values for every entry, whatever the
                // config says.
                it.isAssets = false
                it.isUseLastState = true
            }
        }

        // Assigned in one step, so readers see either the old list or the new one.
        parameterList = paramList
    }

    /**
     * 交通情報マップのDBデータ削除
     */
    private fun deleteDb() {
        // Clears all seven traffic map tables, including the version table that getSerial reads.
        // downloadImage falls back to DEFAULT_DATE whenever getSerial yields null.
        db.trafficMapCircle().deleteAll()
        db.trafficMapInfo().deleteAll()
        db.trafficMapLine().deleteAll()
        db.trafficMapPolyline().deleteAll()
        db.trafficMapColor().deleteAll()
        db.trafficMapVersion().deleteAll()
        db.trafficMapHighwayGateway().deleteAll()
    }

    /**
     * ディレクトリを削除します
     */
    private fun deleteDir() {
        // Removes the whole extracted tree, including any leftover JSON from an earlier run.
        trafficMapDir.deleteRecursively()
    }

    /**
     * zip を削除します
     */
    private fun deleteZipFile() {
        trafficMapZip.delete()
    }

    /**
     * APIで取得したパスワード付きの zip を展開します
     */
    private fun readZipFile() {
        val password = "<ZIP_PASSWORD>".toCharArray()

        // use closes the zip handle even when validation or extraction throws.
        ZipFile(trafficMapZip, password).use { zipFile ->
            Timber.i("交通情報マップの zip を展開します（暗号化: ${zipFile.isEncrypted}）")

            // パストラバーサル（zip Slip）対策: 展開先が保存先ディレクトリ内に
            // とどまっているか検証
            validateEntryPaths(zipFile = zipFile, baseDir = trafficMapDir)

            // Runs only after every entry has passed validateEntryPaths, so a single bad entry
            // stops extraction before anything is written.
            zipFile.extractAll(trafficMapDir.path)
        }
    }

    /**
     * 交通情報マップのサークルDB登録
     */
    private fun registCircle(areaTag: String, draw: ResponseDraw) {
        // Each circle is stored with its area tag and the draw file's shared circleAttr.
        db.trafficMapCircle().insert(draw.circle.map {
            it.convert(areaTag, draw.circleAttr)
        })
        // Gateways from all circles go into one list, and a circle with null gateway info adds
        // nothing. For example, circles holding 2, null and 1 gateways produce 3 rows.
        db.trafficMapHighwayGateway().insert(draw.circle.flatMap { circle ->
            circle.highwayGatewayInfo?.map { circle.convertToHighwayGateway(it) } ?: listOf()
        })
    }

    /**
     * 交通情報マップのカラーDB登録
     */
    private fun registColor() {
        // color.json sits at the root of the extracted tree, not inside an area folder.
        val ris = File(trafficMapDir, COLOR_TXT).absoluteFile
        // When parsing or the run block yields null, the method returns at once and the file is
        // left in place.
        Moshi.Builder().build().adapter(ResponseColor::class.java).fromJson(ris.readText())?.run {
            db.trafficMapColor().insert(color.map { it.convertShapeColor() })
        } ?: return
        // Deleted only after its rows are inserted.
        ris.delete()
    }

    /**
     * 交通情報マップのデータ登録
     * @param density 画面の密度
     */
    private fun registData(density: Float) {
        val trafficMapDir = this.trafficMapDir
        // Serial and color come first, then config, so parameterList exists before the area
        // folders are walked. config.json is not deleted, which lets readConfig rebuild the list
        // from disk later.
        registSerial()
        registColor()
        readConfig(density)

        // walkTopDown also yields the root itself, and filtering out the name TRAFFIC_MAP_DIR
        // drops it. Each area walk is recursive and deletes the files it registers, so JSON in a
        // nested folder is already gone under its parent's tag by the time that nested folder is
        // visited.
        trafficMapDir.walkTopDown().filter { it.isDirectory && it.name != TRAFFIC_MAP_DIR }.forEach { dir ->
            registDrawData(dir)
        }
    }

    /**
     * 交通情報マップの描画用データを各DBに登録する。
     *
     * サークル・ライン・ポリラインの描画要素を各DBに登録し、
     * 登録後は処理済みの json ファイルを削除する。
     *
     * @param dir 交通情報マップの描画データが含まれるディレクトリ
     */
    private fun registDrawData(dir: File) {
        // The folder name becomes the area tag, matching the tile path built in
        // createParameterList.
        val areaTag = dir.name

        // Only files with a "json" extension are parsed, one draw model per file.
        dir.walkTopDown().filter { it.extension == "json" }.forEach { jsonFile ->
            val draw = Moshi.Builder().build().adapter(ResponseDraw::class.java)
                .fromJson(jsonFile.absoluteFile.readText())
                ?: return

            // A null parse result returns from registDrawData itself, because forEach is inline.
            // That file and every later one in the folder are then neither registered nor deleted.
            registCircle(areaTag, draw)
            registLine(areaTag, draw)
            registPolyline(areaTag, draw)

            // Reached only after all three inserts succeed. If an insert throws, the file stays
            // and the exception reaches downloadImage.
            jsonFile.delete()
        }
    }

    /**
     * 交通情報マップのラインDB登録
     */
    private fun registLine(areaTag: String, draw: ResponseDraw) {
        // Lines get the area tag and the file's shared lineAttr.
        db.trafficMapLine().insert(
            draw.line.map {
                it.convert(areaTag, draw.lineAttr)
            })
    }

    /**
     * 交通情報マップのポリラインDB登録
     */
    private fun registPolyline(areaTag: String, draw: ResponseDraw) {
        // Polylines get the area tag and the file's shared polylineAttr.
        db.trafficMapPolyline().insert(draw.polyline.map {
            it.convert(areaTag, draw.polylineAttr)
        })
    }

    /**
     * 交通情報マップのシリアルDB登録
     */
    private fun registSerial() {
        // VERSION is read from the extraction root. Only its first line is used as the serial, and
        // a file with no lines makes serial[0] throw, which downloadImage reports as an error.
        val ris = File(trafficMapDir, VERSION_TXT)
        val serial = ris.readLines()
        db.trafficMapVersion().insert(
            TrafficMapVersion(1, serial[0])
        )
        ris.delete()
    }

    /**
     * zip 内のエントリすべてが展開先ディレクトリ内を指しているか検証する。
     * 保存先ディレクトリ外に展開されるエントリ（zip Slip）が 1 件でもあれば例外を投げる。
     */
    private fun validateEntryPaths(zipFile: ZipFile, baseDir: File) {
        // Canonical paths resolve ".." and symbolic links, so the comparison works on real
        // locations.
        val destDir = baseDir.canonicalPath
        // When the header list is null nothing is checked, and extraction goes ahead.
        val fileHeaders = zipFile.fileHeaders ?: emptyList()
        for (header in fileHeaders) {
            // A null header or a null name aborts the whole extraction.
            val fileName = header?.fileName
                ?: throw IOException("zipのエントリ情報を取得できませんでした")
            val entryFile = File(baseDir, fileName)
            val entryPath = entryFile.canonicalPath
            // With base /d/trafficmap, the entry "a/b.json" resolves inside and passes, while
            // "../x" resolves to /d/x and throws. Appending the separator stops a sibling such as
            // /d/trafficmap2/x from passing the prefix test.
            if (entryPath != destDir && !entryPath.startsWith(destDir + File.separator)) {
                throw IOException("展開先が保存先ディレクトリの外を指すため中止しました")
            }
        }
    }

    /**
     * APIで取得した zip をファイルに書き込みます
     *
     * @param body APIのレスポンス
     * @return boolean 結果
     */
    private fun writeZipFile(body: ResponseBody): Boolean = runCatching {
        // The whole body is read into memory before writing. Any exception, including an open or
        // write failure, turns into a false result, and use closes both streams.
        body.byteStream().buffered()
            .use { `is` ->
                FileOutputStream(trafficMapZip).use { os ->
                    os.write(`is`.readBytes())
                    os.flush()
                }
            }
    }.isSuccess

    /**
     * 保持しているローカルデータを削除します。
     */
    fun clearLocalData() {
        // The in-memory parameterList is left as it is, so parameter lookups keep answering from
        // the last config read.
        deleteDir()
        deleteDb()
        deleteZipFile()
    }

    fun currentPosition(
        meshNo: Long,
        linkNo: Long
    ): Single<List<TrafficMapCurrent>> {
        // Only the items list of the response is emitted.
        return trafficMapApi.getCurrentPosition(meshNo, linkNo).map { it.items }
    }

    /**
     * 交通情報マップの zip をダウンロードして展開し、データを登録します
     */
    fun downloadImage(density: Float): Completable {
        // getSerial reads the database on whichever thread subscribes, and a null serial is
        // replaced by DEFAULT_DATE.
        return Completable.create { emitter ->
            val serial = getSerial()

            trafficMapApi.downloadImage(serial ?: DEFAULT_DATE).subscribe(
                { body ->
                    try {
                        // A false result is turned into an exception so that it follows the same
                        // error path as the other steps.
                        if (!writeZipFile(body)) throw IOException()
                        // The steps run in sequence. On a failure the zip is not deleted, and rows
                        // inserted before the failure remain.
                        readZipFile()
                        registData(density)
                        deleteZipFile()
                    } catch (exception: Exception) {
                        // The error is reported only while the emitter is still live.
                        if (!emitter.isDisposed) {
                            emitter.errorIfActive(exception)
                        }
                        return@subscribe
                    }
                    // Completion is signalled only after the zip has been removed.
                    emitter.completeIfActive()
                },
                { exception ->
                    if (!emitter.isDisposed) {
                        emitter.errorIfActive(exception)
                    }
                }
            )
        }
    }

    /**
     * 緯度経度から最寄りのICを取得する
     * @param lat 緯度
     * @param lon 経度
     * @return 最寄りのIC
     */
    suspend fun fetchNearIc(lat: Int, lon: Int): CallResult<TrafficMapNearIc?> {
        // Only the first IC is kept, and an empty list gives a success holding null.
        return when (val res = safeApiCallList { trafficMapApi.fetchNearIc(lat, lon) }) {
            is CallResult.Success -> CallResult.Success(res.value.firstOrNull())
            is CallResult.Error -> CallResult.Error(res.error)
        }
    }

    /**
     * SAPA情報を取得する
     * @param id ID
     * @param add 追加パラメータ
     * @return SAPA情報
     */
    suspend fun fetchSapaInfo(id: String, add: String?): CallResult<List<SapaInfo>> {
        // The API result is returned as is, without rewrapping.
        return safeApiCallList { trafficMapApi.fetchSapaInfo(id, add) }
    }

    /**
     * 地図設定のリスト→エリア名のマップを作成する
     *
     * @return エリア名マップ
     */
    fun getAreaNameMap(): Map<String, String> {
        // Entries are sorted by mapId before the map is built, so the map's order follows mapId.
        // If two entries share an areaCode, the later one, with the higher mapId, overwrites the
        // earlier.
        return parameterList
            .sortedBy { it.mapId }
            .associate {
                it.areaConfig.areaCode to it.mapName
            }
    }

    fun getAreaTag(areaCode: String): String? {
        // Returns the tag of the first match in list order, or null when nothing matches.
        return parameterList.filter { it.areaConfig.areaCode == areaCode }.let {
            if (it.isEmpty()) null else it[0].areaConfig.areaTag
        }
    }

    /**
     * 緯度経度から現在地情報を取得します。
     */
    suspend fun getCurrentAreaFromLatLon(lat: Int, lon: Int): CallResult<TrafficMapAreaInfo> {
        return safeApiCallResult { trafficMapApi.getCurrentAreaFromLatLon(lat, lon) }
    }

    /**
     * エリアコードから地図設定を取得します
     *
     * @param areaCode エリアコード
     * @return 地図設定
     */
    fun getParameter(areaCode: String): TrafficMapParameter? {
        // first throws NoSuchElementException when nothing matches, including before any config
        // has been read, and that exception becomes null here.
        return try {
            parameterList.first { it.areaConfig.areaCode == areaCode }
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * Several parameters can share one tag, so this returns every match, or an empty list.
     */
    fun getParameterList(areaTag: String) = parameterList.filter { it.areaConfig.areaTag == areaTag }

    /**
     * 交通情報マップのバージョンを取得する
     *
     * @return バージョン
     */
    fun getSerial(): String? = db.trafficMapVersion().selectSerial()

    /**
     * リンクリストから主線データの情報を取得する
     *
     * @param codes リンク
     * @return 主線データ
     */
    fun getShapeLine(codes: List<Int>) = db.trafficMapLine().selectShapeLine(codes)


    /**
     * リンクリストからポリラインデータの情報を取得する
     *
     * @param codes リンク
     * @return ポリライン
     */
    fun getShapePolyline(codes: List<Int>) = db.trafficMapPolyline().selectShapePolyline(codes)

    suspend fun getTrafficMapHighwayGatewayFromPathCode(pathCode: String): CallResult<List<TrafficMapHighwayGateway>> {
        // The query runs on the IO dispatcher, and any exception is returned as an Error carrying
        // that exception.
        return withContext(Dispatchers.IO) {
            try {
                CallResult.Success(db.trafficMapHighwayGateway().selectCircleListFromPathCode(pathCode))
            } catch (e: Exception) {
                CallResult.Error(e)
            }
        }
    }

    /**
     * リンクから高速の入口出口情報を取得する
     *
     * @param pathCode リンク
     * @return CallResult<TrafficMapShapeCircle>
     */
    suspend fun getTrafficMapIcInfo(pathCode: String): CallResult<TrafficMapShapeCircle> {
        // A missing row and a thrown exception both give an Error holding a fresh Exception, so
        // callers cannot tell the two apart.
        return withContext(Dispatchers.IO) {
            try {
                val info = db.trafficMapCircle().selectCircleListByPathCode(pathCode).firstOrNull()
                if (info == null) {
                    CallResult.Error(Exception())
                } else {
                    CallResult.Success(info)
                }
            } catch (e: Exception) {
                CallResult.Error(Exception())
            }
        }
    }

    /**
     * Runs on the caller's thread, and any Throwable gives an empty list.
     */
    fun getTrafficMapIcInfoList(areaTag: String): List<TrafficMapShapeCircle> {
        return try {
            db.trafficMapCircle().selectCircleList(areaTag)
        } catch (e: Throwable) {
            listOf()
        }
    }

    /**
     * リンクから高速の入口出口情報を取得する
     *
     * @param pathCode リンク
     * @return 高速の入口出口情報(TrafficMapShapeCircle)
     */
    fun getTrafficMapIcInfoWithRx(pathCode: String): TrafficMapShapeCircle? {
        // Queries on the caller's thread and returns null when the DAO does.
        return db.trafficMapCircle().selectCircleWithRx(pathCode)
    }

    /**
     * 地図設定 config.json を読込みます
     * @param density 画面の密度
     */
    fun readConfig(density: Float) {
        // A missing file makes readText throw to the caller. When Gson yields null, parameterList
        // stays unchanged.
        val ris = File(trafficMapDir, "config.json").absoluteFile
        val config = Gson().fromJson(ris.readText(), ResponseConfig::class.java)

        createParameterList(density, config ?: return)
    }

    /**
     * 規制された事故の一覧を取得します。
     */
    suspend fun searchRegulationAccident(area: String): CallResult<List<TrafficMapAccidentInfo>> {
        return when (val res = safeApiCallList {
            trafficMapApi.searchRegulationAccident(area)
        }) {
            is CallResult.Success -> {
                val result = mutableListOf<TrafficMapAccidentInfo>()
                // Accidents lacking either start path codes or path codes are dropped, which makes
                // the requireNotNull calls below succeed.
                val targetAccidentList = res.value
                    .filter { !it.pathCodes.isNullOrEmpty() && !it.startPathCodes.isNullOrEmpty() }
                for (info in targetAccidentList) {
                    val shapeLineList = withContext(Dispatchers.IO) {
                        // Shape lines are looked up by start path codes on the IO dispatcher.
                        db.trafficMapLine().selectShapeLineFromPathCodes(requireNotNull(info.startPathCodes))
                    }
                    val isUrbanExpressway = isUrbanExpressway(area)
                    for (shapeLine in shapeLineList) {
                        // A path code starting "00", such as "00123", counts as an urban
                        // expressway line. For an area containing "shutokosoku", only lines like
                        // that are kept; for other areas, only lines without the "00" prefix. Each
                        // kept line adds one entry at its x1 and y1, so one accident can yield
                        // several entries.
                        val isLineUrbanExpressway = shapeLine.pathCode.take(2) == "00"
                        // A line is kept only when its type matches the area's type, as
                        // decided by isUrbanExpressway.
                        if (isLineUrbanExpressway != isUrbanExpressway) continue
                        result.add(
                            TrafficMapAccidentInfo(
                                requireNotNull(info.startPathCodes),
                                requireNotNull(info.pathCodes),
                                shapeLine.x1.toInt(),
                                shapeLine.y1.toInt()
                            )
                        )
                    }
                }
                // If nothing matches, the result is an Error even though the API call succeeded.
                if (result.isEmpty()) {
                    CallResult.Error(Exception())
                } else CallResult.Success(result)
            }
            is CallResult.Error -> {
                // The API error's cause is replaced by a new, empty Exception.
                CallResult.Error(Exception())
            }
        }
    }

    /**
     * DBから対応するRGBを取得する
     *
     * @param code カラーコード
     * @return RGB
     */
    fun statusColor(code: String) = db.trafficMapColor().selectRgb(code)

    /**
     * 渋滞情報マップを取得します。
     * @param areaCode エリアコード
     * @param baseTime 時間
     * @return 渋滞情報データ
     */
    fun trafficInfo(
        areaCode: String,
        baseTime: String
    ): Single<List<TrafficMapState>> {
        // The response is reduced to its states list. The two methods below do the same for the
        // real-time and VICS endpoints.
        return trafficMapApi.getStates(areaCode, baseTime).map { it.states }
    }

    /**
     * 渋滞情報マップのリアルタイム情報を取得します。
     * @param areaCode エリアコード
     * @return 渋滞情報データ
     */
    fun trafficRealTimeInfo(
        areaCode: String
    ): Single<List<TrafficMapState>> {
        return trafficMapApi.getRealTimeStates(areaCode).map { it.states }
    }

    /**
     * 渋滞情報マップのVICS情報を取得します。
     * @param areaCode エリアコード
     * @return 渋滞情報データ
     */
    fun trafficRealTimeVicsInfo(
        areaCode: String
    ): Single<List<TrafficMapState>> {
        return trafficMapApi.getRealTimeVicsStates(areaCode).map { it.states }
    }

    /**
     * 都市高速かどうかをエリアタグから判定します。
     */
    private fun isUrbanExpressway(areaTag: String) = areaTag.contains("shutokosoku")
            || areaTag.contains("nagoyakosoku")
            || areaTag.contains("hanshinkosoku")
            || areaTag.contains("hiroshimakosoku")
            || areaTag.contains("fukuokakosoku")
            || areaTag.contains("kitakyushukosoku")

    /**
     * These are the names the class uses for the download fallback serial, the extraction folder,
     * the zip, and the color and version files.
     */
    private companion object {
        const val DEFAULT_DATE = "20120101"
        const val TRAFFIC_MAP_DIR = "trafficmap"
        const val TRAFFIC_MAP_ZIP = "trafficmap.zip"
        const val COLOR_TXT = "color.json"
        const val VERSION_TXT = "VERSION"
    }
}
