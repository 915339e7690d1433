/*
 * Converts StartupInformation to and from a JSON object with twelve optional members. Each member
 * has its own nested adapter, built once from the Moshi instance in init. Reading matches each
 * name against a fixed options table, stores the decoded value in a local and clears one bit of an
 * int mask per member seen. Once the object closes, the mask picks the constructor: the plain one
 * when all twelve were seen, otherwise a reflected one that also takes the mask and is cached in a
 * volatile field. Writing emits all twelve members in a fixed order.
 */
package com.sysazo.local.bike.data.startupinfo

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup
import com.sysazo.local.bike.data.account.Appeal
import com.sysazo.local.bike.data.account.GroupDriveInformation
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.detourroutead.DetourRouteAd
import com.sysazo.local.bike.data.experimental.GeofenceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartupInformationJsonAdapter(moshi: Moshi) : JsonAdapter<StartupInformation>() {

    /**
     * Holds the reflected default-arguments constructor, filled on the first read that lacks at
     * least one member. It is volatile so a value written on one thread is seen by others. Two
     * threads racing here may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StartupInformation>? = null

    /**
     * The position of a name in this list is the index selectName returns, and fromJson's
     * when-branches and mask bits are tied to it: index n clears bit 1 shl n. Reordering or
     * inserting a name means renumbering those branches and bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "copyright",
        "inAppPromotionInfo",
        "campaignInformation",
        "appealList",
        "groupDriveInformation",
        "normeroInfo",
        "detourData",
        "newEncryptNid",
        "staticPageURLs",
        "avoidTunnelList",
        "strongWindBridgeList",
        "areaFeature"
    )

    /**
     * There is one adapter per member, assigned once in init and reused for every read and write.
     * List members use adapters for parameterized List types.
     */
    private val copyrightInfoAdapter: JsonAdapter<CopyrightInfo?>
    private val inAppPromotionInfoAdapter: JsonAdapter<InAppPromotionInfo?>
    private val campaignInformationAdapter: JsonAdapter<List<OpeningPanel>?>
    private val appealListAdapter: JsonAdapter<List<Appeal>?>
    private val groupDriveInfoAdapter: JsonAdapter<GroupDriveInformation?>
    private val normeroInfoAdapter: JsonAdapter<GeofenceResponse?>
    private val detourDataAdapter: JsonAdapter<List<DetourRouteAd>?>
    private val newEncryptNidAdapter: JsonAdapter<String?>
    private val staticPageUrlsAdapter: JsonAdapter<StaticPageUrls?>
    private val avoidTunnelListAdapter: JsonAdapter<AvoidTunnelList?>
    private val strongWindBridgeListAdapter: JsonAdapter<StrongWindBridgeList?>
    private val areaFeatureAdapter: JsonAdapter<AreaFeatureInfo?>

    /**
     * This runs once per adapter instance, so the lookups happen at construction and not on each
     * read. List members pass a type built with Types.newParameterizedType, for example
     * List<OpeningPanel> for campaignInformation.
     */
    init {
        this.copyrightInfoAdapter = ViewModelLookup.getViewModel(moshi, CopyrightInfo::class.java, "copyright", "adapter(...)")
        this.inAppPromotionInfoAdapter = ViewModelLookup.getViewModel(
            moshi,
            InAppPromotionInfo::class.java,
            "inAppPromotionInfo",
            "adapter(...)"
        )
        this.campaignInformationAdapter = ViewModelTypeLookup.getViewModelType(
            moshi,
            Types.newParameterizedType(
                MutableList::class.java,
                OpeningPanel::class.java
            ), "campaignInformation", "adapter(...)"
        )
        this.appealListAdapter = ViewModelTypeLookup.getViewModelType(
            moshi,
            Types.newParameterizedType(
                MutableList::class.java,
                Appeal::class.java
            ), "appealList", "adapter(...)"
        )
        this.groupDriveInfoAdapter = ViewModelLookup.getViewModel(
            moshi,
            GroupDriveInformation::class.java,
            "groupDriveInfo",
            "adapter(...)"
        )
        this.normeroInfoAdapter =
            ViewModelLookup.getViewModel(moshi, GeofenceResponse::class.java, "normeroInfo", "adapter(...)")
        this.detourDataAdapter = ViewModelTypeLookup.getViewModelType(
            moshi,
            Types.newParameterizedType(
                MutableList::class.java,
                DetourRouteAd::class.java
            ), "detourData", "adapter(...)"
        )
        this.newEncryptNidAdapter = ViewModelLookup.getViewModel(moshi, String::class.java, "newEncryptNid", "adapter(...)")
        this.staticPageUrlsAdapter = ViewModelLookup.getViewModel(
            moshi,
            StaticPageUrls::class.java,
            "staticPageUrls",
            "adapter(...)"
        )
        this.avoidTunnelListAdapter = ViewModelLookup.getViewModel(
            moshi,
            AvoidTunnelList::class.java,
            "avoidTunnelList",
            "adapter(...)"
        )
        this.strongWindBridgeListAdapter = ViewModelLookup.getViewModel(
            moshi,
            StrongWindBridgeList::class.java,
            "strongWindBridgeList",
            "adapter(...)"
        )
        this.areaFeatureAdapter =
            ViewModelLookup.getViewModel(moshi, AreaFeatureInfo::class.java, "areaFeature", "adapter(...)")
    }

    /**
     * Reads one JSON object and returns a StartupInformation. Members may appear in any order or
     * not at all. A member repeated in the input keeps its last value, because each branch
     * overwrites its local.
     */
    override fun fromJson(reader: JsonReader): StartupInformation {
        // All 32 bits start set, and each member read clears its bit, so a set bit among the low
        // twelve marks a member absent from the JSON. A member present with an explicit JSON null
        // still clears its bit, so null is passed instead of the class's default.
        var mask = -1
        var copyrightInfo: CopyrightInfo? = null
        var inAppPromotionInfo: InAppPromotionInfo? = null
        var campaignInformation: List<OpeningPanel>? = null
        var appealList: List<Appeal>? = null
        var groupDriveInfo: GroupDriveInformation? = null
        var normeroInfo: GeofenceResponse? = null
        var detourData: List<DetourRouteAd>? = null
        var newEncryptNid: String? = null
        var staticPageUrls: StaticPageUrls? = null
        var avoidTunnelList: AvoidTunnelList? = null
        var strongWindBridgeList: StrongWindBridgeList? = null
        var areaFeatureInfo: AreaFeatureInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names not in options are consumed together with their value, so unknown
                    // members are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    copyrightInfo = this.copyrightInfoAdapter.fromJson(reader)
                    mask = mask and 0x000001.inv()
                }

                1 -> {
                    inAppPromotionInfo = this.inAppPromotionInfoAdapter.fromJson(reader)
                    mask = mask and 0x000002.inv()
                }

                2 -> {
                    campaignInformation = this.campaignInformationAdapter.fromJson(reader)
                    mask = mask and 0x000004.inv()
                }

                3 -> {
                    appealList = this.appealListAdapter.fromJson(reader)
                    mask = mask and 0x000008.inv()
                }

                4 -> {
                    groupDriveInfo = this.groupDriveInfoAdapter.fromJson(reader)
                    mask = mask and 0x000010.inv()
                }

                5 -> {
                    normeroInfo = this.normeroInfoAdapter.fromJson(reader)
                    mask = mask and 0x000020.inv()
                }

                6 -> {
                    detourData = this.detourDataAdapter.fromJson(reader)
                    mask = mask and 0x000040.inv()
                }

                7 -> {
                    newEncryptNid = this.newEncryptNidAdapter.fromJson(reader)
                    mask = mask and 0x000080.inv()
                }

                8 -> {
                    staticPageUrls = this.staticPageUrlsAdapter.fromJson(reader)
                    mask = mask and 0x000100.inv()
                }

                9 -> {
                    avoidTunnelList = this.avoidTunnelListAdapter.fromJson(reader)
                    mask = mask and 0x000200.inv()
                }

                10 -> {
                    strongWindBridgeList = this.strongWindBridgeListAdapter.fromJson(reader)
                    mask = mask and 0x000400.inv()
                }

                11 -> {
                    areaFeatureInfo = this.areaFeatureAdapter.fromJson(reader)
                    mask = mask and 0x000800.inv()
                }
            }
        }

        reader.endObject()

        if (mask == 0xFFFFF000.toInt()) {
            return StartupInformation(
                copyrightInfo,
                inAppPromotionInfo,
                campaignInformation,
                appealList,
                groupDriveInfo,
                normeroInfo,
                detourData,
                newEncryptNid,
                staticPageUrls,
                avoidTunnelList,
                strongWindBridgeList,
                areaFeatureInfo
            )
        } else {
            // Otherwise the Kotlin-generated constructor that takes the parameters plus an int
            // mask and a marker is used. For each set bit it substitutes the declared default of
            // that parameter instead of the null passed in.
            var consId = this.constructorRef
            if (consId == null) {
                // The list parameters are looked up as MutableList because List and MutableList
                // both map to java.util.List on the JVM. The trailing Int and marker types match
                // the synthetic signature Kotlin emits for default arguments.
                consId = StartupInformation::class.java.getDeclaredConstructor(
                    CopyrightInfo::class.java,
                    InAppPromotionInfo::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    GroupDriveInformation::class.java,
                    GeofenceResponse::class.java,
                    MutableList::class.java,
                    String::class.java,
                    StaticPageUrls::class.java,
                    AvoidTunnelList::class.java,
                    StrongWindBridgeList::class.java,
                    AreaFeatureInfo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = consId
            }
            // The final null fills the marker slot; only the mask decides which defaults apply.
            return consId.newInstance(copyrightInfo, inAppPromotionInfo, campaignInformation,
                appealList, groupDriveInfo, normeroInfo, detourData,
                newEncryptNid, staticPageUrls, avoidTunnelList, strongWindBridgeList,
                areaFeatureInfo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartupInformation?) {
        // A null value is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles that case.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All twelve names are written on every call, in the same order as the options list,
        // whatever the member values are.
        writer.name("copyright")
        this.copyrightInfoAdapter.toJson(writer, value_.copyright)
        writer.name("inAppPromotionInfo")
        this.inAppPromotionInfoAdapter.toJson(writer, value_.inAppPromotionInfo)
        writer.name("campaignInformation")
        this.campaignInformationAdapter.toJson(writer, value_.campaignInformation)
        writer.name("appealList")
        this.appealListAdapter.toJson(writer, value_.appealList)
        writer.name("groupDriveInformation")
        this.groupDriveInfoAdapter.toJson(writer, value_.groupDriveInfo)
        writer.name("normeroInfo")
        this.normeroInfoAdapter.toJson(writer, value_.normeroInfo)
        writer.name("detourData")
        this.detourDataAdapter.toJson(writer, value_.detourData)
        writer.name("newEncryptNid")
        this.newEncryptNidAdapter.toJson(writer, value_.newEncryptNid)
        writer.name("staticPageURLs")
        this.staticPageUrlsAdapter.toJson(writer, value_.staticPageUrls)
        writer.name("avoidTunnelList")
        this.avoidTunnelListAdapter.toJson(writer, value_.avoidTunnelList)
        writer.name("strongWindBridgeList")
        this.strongWindBridgeListAdapter.toJson(writer, value_.strongWindBridgeList)
        writer.name("areaFeature")
        this.areaFeatureAdapter.toJson(writer, value_.areaFeature)
        writer.endObject()
    }

    override fun toString(): String {
        // The number passed equals the 40-character length of the label.
        return TextBuilder.newStringWithCapacity(40, "GeneratedJsonAdapter(StartupInformation)")
    }
}
