/*
 * Fills or empties the member's saved spots and folders with generated test data from a debug
 * menu. The view binds selectedItem and the text count fields. onClickItem records the chosen menu
 * entry, and onClickDecideButton acts on it: it builds test items with the private create helpers
 * and passes them to MyDataUseCase inside viewModelScope. Spot coordinates come from
 * generateRandomLocationInMillis, centred either on the last known location or on a randomly
 * picked prefectural capital. isSearching goes up when an action starts and comes down when the
 * branch bails out or its coroutine finishes.
 */
package com.sysazo.local.bike.presentation.debugmyspotmenu

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.MyFolderColor
import com.sysazo.local.bike.data.debug.DebugLanraZoMenu
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.myfolder.MyFolderType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Two membership levels gate the actions: isMember is checked for every menu entry, and
 * isPlusMember is also checked for the EX entries.
 */
class DebugLanraZoMenuViewModel(
    val myDataUseCase: MyDataUseCase,
    val memberUseCase: MemberUseCase
) :
    ViewModel() {

    /**
     * Written only by onClickItem; onClickDecideButton does nothing while it is null.
     */
    val selectedItem = ObservableField<DebugLanraZoMenu>()
    /**
     * The counts are kept as text and parsed with toIntOrNull only when the decide button is pressed.
     */
    val lanraZoAddSize = ObservableField("1")
    /**
     * Each add entry reads its own count field: MY_FOLDER_ADD uses myFolderAddSize,
     * EX_MY_SPOT_ADD_NEARBY uses exLanraZoAddSize, EX_MY_SPOT_ADD_DISTRIBUTED uses
     * exLanraZoAddSizeDistributed and EX_MY_FOLDER_ADD uses exMyFolderAddSize.
     */
    val myFolderAddSize = ObservableField("1")
    val exLanraZoAddSize = ObservableField("1")
    val exLanraZoAddSizeDistributed = ObservableField("1")
    val exMyFolderAddSize = ObservableField("1")
    /**
     * Set true before the menu entry is chosen, so every branch must set it false again, either
     * synchronously when it returns early or at the end of its coroutine.
     */
    val isSearching = ObservableBoolean(false)

    private fun createMyFolder(
        currentFolderList: List<MyFolder>,
        myFolderType: MyFolderType
    ): MyFolder {
        // One Date feeds the name and both times, so they describe the same instant. The name
        // carries milliseconds, so two folders made within the same millisecond would get the same
        // name.
        val date = Date()
        return MyFolder(
            folderName = "テスト ${DateFormat.DATETIME_UNIT_MILLISECOND.toString(date)}",
            dispIcon = MyFolderColor.ORANGE.dispIconName,
            registerTime = when (myFolderType) {
                MyFolderType.NORMAL -> null
                MyFolderType.EX -> DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(date)
            },
            updateTime = when (myFolderType) {
                MyFolderType.NORMAL -> null
                MyFolderType.EX -> DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(date)
            },
            folderId = myDataUseCase.generateFolderId(currentFolderList, myFolderType)
        )
    }

    /**
     * Returns null when no last location is known. Each call reads the location again and applies
     * a fresh random offset, so a batch scatters around the same centre.
     */
    private fun createLanraZo(): LanraZo? {
        val date = Date()

        return myDataUseCase.getLastLocation()?.let {
            // ランダムな位置情報を付与
            val tokyoCoord = generateRandomLocationInMillis(
                latitudeMillis = it.lat,
                longitudeMillis = it.lon
            )
            // This return exits createLanraZo directly from inside let.
            return LanraZo(
                note = "テスト ${tokyoCoord.lat}${tokyoCoord.lon}",
                lat = tokyoCoord.lat,
                lon = tokyoCoord.lon,
                registerTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(date),
                updateTime = DateFormat.DATETIME_UNIT_MINUTE_SPLIT_HYPHEN.toString(date),
                folderId = "0"
            )
        }
    }

    /**
     * Like createLanraZo, but tagged with folderId "ex0" and with no time fields passed, so
     * LanraZo's default values apply to them.
     */
    private fun createExLanraZoNearby(): LanraZo? {
        return myDataUseCase.getLastLocation()?.let {
            val tokyoCoord = generateRandomLocationInMillis(
                latitudeMillis = it.lat,
                longitudeMillis = it.lon
            )
            return LanraZo(
                note = "テスト ${tokyoCoord.lat}${tokyoCoord.lon}",
                lat = tokyoCoord.lat,
                lon = tokyoCoord.lon,
                folderId = "ex0",
            )
        }
    }

    /**
     * Forty-seven capitals, one per prefecture, given in decimal degrees; they serve as centres
     * for the distributed EX spots.
     */
    private val prefCapitals = listOf(
        PrefCapital("札幌市 (北海道)", 43.064170, 141.346940),
        PrefCapital("青森市 (青森県)", 40.824440, 140.740000),
        PrefCapital("盛岡市 (岩手県)", 39.703610, 141.152780),
        PrefCapital("仙台市 (宮城県)", 38.268890, 140.872220),
        PrefCapital("秋田市 (秋田県)", 39.718610, 140.102500),
        PrefCapital("山形市 (山形県)", 38.240560, 140.363330),
        PrefCapital("福島市 (福島県)", 37.760000, 140.467780),
        PrefCapital("水戸市 (茨城県)", 36.341390, 140.446670),
        PrefCapital("宇都宮市 (栃木県)", 36.555000, 139.882780),
        PrefCapital("前橋市 (群馬県)", 36.391110, 139.060830),
        PrefCapital("さいたま市 (埼玉県)", 35.856940, 139.648890),
        PrefCapital("千葉市 (千葉県)", 35.607780, 140.106390),
        PrefCapital("東京都 (東京都)", 35.689440, 139.691670),
        PrefCapital("横浜市 (神奈川県)", 35.447780, 139.642500),
        PrefCapital("新潟市 (新潟県)", 37.902220, 139.023610),
        PrefCapital("富山市 (富山県)", 36.695280, 137.211390),
        PrefCapital("金沢市 (石川県)", 36.594440, 136.625560),
        PrefCapital("福井市 (福井県)", 36.065280, 136.221940),
        PrefCapital("甲府市 (山梨県)", 35.663890, 138.568330),
        PrefCapital("長野市 (長野県)", 36.651390, 138.181110),
        PrefCapital("岐阜市 (岐阜県)", 35.423330, 136.760830),
        PrefCapital("静岡市 (静岡県)", 34.975560, 138.382780),
        PrefCapital("名古屋市 (愛知県)", 35.180280, 136.906670),
        PrefCapital("津市 (三重県)", 34.730280, 136.508610),
        PrefCapital("大津市 (滋賀県)", 35.004440, 135.868330),
        PrefCapital("京都市 (京都府)", 35.021390, 135.755560),
        PrefCapital("大阪市 (大阪府)", 34.693890, 135.502220),
        PrefCapital("神戸市 (兵庫県)", 34.691110, 135.183060),
        PrefCapital("奈良市 (奈良県)", 34.685280, 135.832780),
        PrefCapital("和歌山市 (和歌山県)", 34.226110, 135.167500),
        PrefCapital("鳥取市 (鳥取県)", 35.503610, 134.237500),
        PrefCapital("松江市 (島根県)", 35.472220, 133.050560),
        PrefCapital("岡山市 (岡山県)", 34.661670, 133.935000),
        PrefCapital("広島市 (広島県)", 34.396390, 132.459440),
        PrefCapital("山口市 (山口県)", 34.185830, 131.471390),
        PrefCapital("徳島市 (徳島県)", 34.065830, 134.559440),
        PrefCapital("高松市 (香川県)", 34.340280, 134.043330),
        PrefCapital("松山市 (愛媛県)", 33.839720, 132.765280),
        PrefCapital("高知市 (高知県)", 33.559720, 133.531110),
        PrefCapital("福岡市 (福岡県)", 33.606390, 130.418060),
        PrefCapital("佐賀市 (佐賀県)", 33.249440, 130.298890),
        PrefCapital("長崎市 (長崎県)", 32.744720, 129.873610),
        PrefCapital("熊本市 (熊本県)", 32.789720, 130.741670),
        PrefCapital("大分市 (大分県)", 33.238060, 131.612500),
        PrefCapital("宮崎市 (宮崎県)", 31.911110, 131.423890),
        PrefCapital("鹿児島市 (鹿児島県)", 31.560280, 130.557220),
        PrefCapital("那覇市 (沖縄県)", 26.212500, 127.681110)
    )

    /**
     * Picks a capital with equal chance and multiplies its degrees by 3_600_000 before truncating.
     * For example, Tokyo's 35.68944 and 139.69167 become about 128,481,984 and 502,890,012.
     */
    private fun getRandomPrefCapitalLocationInMs(): Pair<Int, Int> {
        val randomPref = prefCapitals[Random.nextInt(prefCapitals.size)]
        val latitudeMillis = (randomPref.lat * 3_600_000).toInt()
        val longitudeMillis = (randomPref.lon * 3_600_000).toInt()
        return Pair(latitudeMillis, longitudeMillis)
    }

    /**
     * Never returns null, unlike the nearby variant, because its centre comes from the fixed
     * capital list rather than the device location.
     */
    private fun createExLanraZoDistributed(): LanraZo {
        val (randomPrefLat, randomPrefLon) = getRandomPrefCapitalLocationInMs()
        val tokyoCoord = generateRandomLocationInMillis(
            latitudeMillis = randomPrefLat,
            longitudeMillis = randomPrefLon
        )
        return LanraZo(
            note = "テスト ${tokyoCoord.lat}${tokyoCoord.lon}",
            lat = tokyoCoord.lat,
            lon = tokyoCoord.lon,
            folderId = "ex0",
        )
    }

    /**
     * Treats both inputs as degrees times 1_000_000 and returns a Coord on that same scale. The
     * distance is uniform in [0, radiusInKm) and the angle is uniform over a full turn, so points
     * gather more densely near the centre than at the rim. radiusInKm must be positive, because
     * Random.nextDouble throws when its upper bound is not greater than the lower bound.
     */
    private fun generateRandomLocationInMillis(
        latitudeMillis: Int,
        longitudeMillis: Int,
        radiusInKm: Double = 10.0 // 最大10km
    ): Coord {
        val centerLat = latitudeMillis.toDouble() / 1_000_000.0
        val centerLon = longitudeMillis.toDouble() / 1_000_000.0

        val earthRadiusKm = 6371.0
        val distanceKm = Random.nextDouble(0.0, radiusInKm)
        val angleRad = Random.nextDouble(0.0, 2 * PI)

        // Uses a flat approximation: km divided by the earth radius gives radians. Longitude is
        // divided by cos(latitude) because meridians converge. For example, 10 km at angle PI/2
        // gives deltaLat 0.0015696 rad, which is 0.089932 degrees, or about 89,932 units after
        // scaling, with a longitude change of essentially zero.
        val deltaLat = distanceKm / earthRadiusKm * sin(angleRad)
        val deltaLon = distanceKm / (earthRadiusKm * cos(Math.toRadians(centerLat))) * cos(angleRad)

        val newLat = centerLat + Math.toDegrees(deltaLat)
        val newLon = centerLon + Math.toDegrees(deltaLon)

        // toInt truncates toward zero, so the result can be up to one unit off from the exact
        // position.
        return Coord(
            lat = (newLat * 1_000_000).toInt(),
            lon = (newLon * 1_000_000).toInt()
        )
    }

    /**
     * Non-members and an empty selection return here before isSearching is touched, so the busy
     * flag never rises for them.
     */
    fun onClickDecideButton() {
        if (!memberUseCase.isMember) {
            return
        }
        val selectedItem = selectedItem.get() ?: return
        isSearching.set(true)
        when (selectedItem) {
            DebugLanraZoMenu.MY_SPOT_ADD -> {
                // The elvis branch runs only when the count is missing or not a number, since let
                // otherwise yields the Job from launch. A count of zero or less gives an empty
                // range, and an empty list is still registered.
                lanraZoAddSize.get()?.toIntOrNull()?.let { size ->
                    viewModelScope.launch {
                        val lanraZoList = mutableListOf<LanraZo>().also { lanraZoList ->
                            (1..size).forEach {
                                // With no last location every call yields null, so the registered
                                // list can be empty even for a positive count.
                                createLanraZo()?.let {
                                    lanraZoList.add(it)
                                }
                            }
                        }
                        myDataUseCase.registerLanraZoToServer(lanraZoList)
                        isSearching.set(false)
                    }
                } ?: isSearching.set(false)
            }
            DebugLanraZoMenu.MY_SPOT_CLEAR -> { // 全件削除
                // If the fetch fails, getOrNull gives null, nothing is deleted and the flag is
                // still reset.
                viewModelScope.launch {
                    (myDataUseCase.getLanraZoList().getOrNull())?.let { lanraZoList ->
                        myDataUseCase.deleteLanraZoFolderToServer(
                            deleteSpotList = lanraZoList,
                            deleteFolderList = null
                        )
                    }
                    isSearching.set(false)
                }
            }
            DebugLanraZoMenu.MY_FOLDER_ADD -> {
                myFolderAddSize.get()?.toIntOrNull()?.let { size ->
                    viewModelScope.launch {
                        // When the folder list cannot be fetched, no folders are built or
                        // registered, but isSearching is still cleared below.
                        myDataUseCase.getMyFolderList(true)?.getOrNull()?.let { getFolderList ->
                            val folderList = mutableListOf<MyFolder>()
                            val currentFolderList = getFolderList.toMutableList()
                            (1..size).forEach {
                                // The 5 ms pause makes each Date() at least one millisecond apart,
                                // so the millisecond stamp in each folder name differs.
                                delay(5)
                                createMyFolder(currentFolderList, MyFolderType.NORMAL).also {
                                    folderList.add(it)
                                    currentFolderList.add(it)
                                }
                            }
                            myDataUseCase.registerMyFolderListToServer(folderList)
                        }
                        isSearching.set(false)
                    }
                } ?: isSearching.set(false)
            }
            DebugLanraZoMenu.MY_FOLDER_CLEAR -> { // 全件削除
                viewModelScope.launch {
                    (myDataUseCase.getMyFolderList(true)?.getOrNull())?.let { folderList ->
                        myDataUseCase.deleteLanraZoFolderToServer(
                            deleteSpotList = null,
                            deleteFolderList = folderList
                        )
                    }
                    isSearching.set(false)
                }
            }
            DebugLanraZoMenu.EX_MY_SPOT_ADD_NEARBY -> {
                // The EX entries check the plus level only after isSearching was raised, so each
                // one lowers it before returning.
                if (!memberUseCase.isPlusMember) {
                    isSearching.set(false)
                    return
                }
                exLanraZoAddSize.get()?.toIntOrNull()?.let { size ->
                    viewModelScope.launch {
                        val exLanraZoList = mutableListOf<LanraZo>().also { exLanraZoList ->
                            (1..size).forEach {
                                createExLanraZoNearby()?.let {
                                    exLanraZoList.add(it)
                                }
                            }
                        }
                        // Registered through the EX call rather than registerLanraZoToServer,
                        // which matches the "ex0" folderId set by the nearby builder.
                        myDataUseCase.registerExLanraZoToServer(spotList = exLanraZoList)
                        isSearching.set(false)
                    }

                } ?: isSearching.set(false)
            }
            DebugLanraZoMenu.EX_MY_SPOT_ADD_DISTRIBUTED -> {
                if (!memberUseCase.isPlusMember) {
                    isSearching.set(false)
                    return
                }
                exLanraZoAddSizeDistributed.get()?.toIntOrNull()?.let { size ->
                    viewModelScope.launch {
                        val exLanraZoList = mutableListOf<LanraZo>().also { exLanraZoList ->
                            (1..size).forEach {
                                // createExLanraZoDistributed never returns null, so every iteration
                                // adds a spot.
                                createExLanraZoDistributed()?.let {
                                    exLanraZoList.add(it)
                                }
                            }
                        }
                        myDataUseCase.registerExLanraZoToServer(spotList = exLanraZoList)
                        isSearching.set(false)
                    }
                } ?: isSearching.set(false)
            }
            DebugLanraZoMenu.EX_MY_SPOT_CLEAR -> {
                if (!memberUseCase.isPlusMember) {
                    isSearching.set(false)
                    return
                }
                viewModelScope.launch {
                    // Each null step (a failed fetch, a missing result or a missing list) skips
                    // the delete, and the flag is still lowered.
                    myDataUseCase.getMyExSpotFromServer().getOrNull()?.result?.lanraZoList?.let {
                        myDataUseCase.deleteExDataToServer(deleteSpotList = it)
                    }
                    isSearching.set(false)
                }
            }
            DebugLanraZoMenu.EX_MY_FOLDER_ADD -> {
                if (!memberUseCase.isPlusMember) {
                    isSearching.set(false)
                    return
                }
                exMyFolderAddSize.get()?.toIntOrNull()?.let { size ->
                    viewModelScope.launch {
                        myDataUseCase.getExMyFolderList(true)?.getOrNull()?.let { getFolderList ->
                            val folderList = mutableListOf<MyFolder>()
                            val currentFolderList = getFolderList.toMutableList()
                            (1..size).forEach {
                                delay(5)
                                // The same id-and-name scheme as MY_FOLDER_ADD, but the EX type
                                // gives each folder register and update times.
                                createMyFolder(currentFolderList, MyFolderType.EX).also {
                                    folderList.add(it)
                                    currentFolderList.add(it)
                                }
                            }
                            myDataUseCase.registerExMyFolderListToServer(folderList)
                        }
                        isSearching.set(false)
                    }
                } ?: isSearching.set(false)
            }
            DebugLanraZoMenu.EX_MY_FOLDER_CLEAR -> {
                if (!memberUseCase.isPlusMember) {
                    isSearching.set(false)
                    return
                }
                // Deletes by folder id, while MY_FOLDER_CLEAR passes the folder objects
                // themselves.
                viewModelScope.launch {
                    (myDataUseCase.getExMyFolderList(false)?.getOrNull())?.let { folderList ->
                        myDataUseCase.deleteExDataToServer(
                            deleteSpotList = null,
                            deleteFolderIdList = folderList.map { it.folderId ?: "" }
                        )
                    }
                    isSearching.set(false)
                }
            }
        }
    }

    /**
     * Only records the choice; no request is made until the decide button is pressed.
     */
    fun onClickItem(item: DebugLanraZoMenu) {
        selectedItem.set(item)
    }

    /**
     * Coordinates are decimal degrees; getRandomPrefCapitalLocationInMs reads only lat and lon.
     */
    data class PrefCapital(val name: String, val lat: Double, val lon: Double)
}
